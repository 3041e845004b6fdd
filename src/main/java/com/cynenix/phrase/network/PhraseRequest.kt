package com.cynenix.phrase.network

import com.cynenix.network.graphql.GraphQLRequest

/**
 * The server returns locales only if its content hash differs from hash; an empty default hash
 * asks for a full fetch.
 */
class PhraseRequest(
    agencyScope: String,
    tags: List<String> = DEFAULT_TAGS,
    hash: String = "",
) : GraphQLRequest<Any>(
        query = QUERY,
        operationName = OPERATION_NAME,
        variables = getVariables(agencyScope, tags, hash),
    ) {
    companion object {
        private const val SCOPE_PARAM = "scope"
        private const val TAGS_PARAM = "tags"
        private const val HASH_PARAM = "hash"

        // Tag for menu-related phrases
        private const val MENU_PHRASE_TAG = "menu"

        // Tag for rider app-related phrases
        private const val RIDER_APP_PHRASE_TAG = "ra"

        // Tag for server error-related phrases
        private const val SERVER_ERROR_PHRASE_TAG = "serr"

        // Tag for accessibility-related phrases
        private const val ACCESSIBILITY_PHRASE_TAG = "acc"

        /**
         * This tag, along with the others, is sent verbatim in the tags list; the server filters
         * phrases by these exact strings.
         */
        private const val TRIP_UTILITIES_PHRASE_TAG = "trip"

        // Default tags for querying phrases.
        // These tags are used to fetch phrases that are relevant to the app's functionality.
        // The list includes tags for rider app-related phrases (RIDER_APP_PHRASE_TAG),
        // menu-related phrases (MENU_PHRASE_TAG), server error-related phrases (SERVER_ERROR_PHRASE_TAG),
        // accessibility-related phrases (ACCESSIBILITY_PHRASE_TAG), and trip utilities-related phrases (TRIP_UTILITIES_PHRASE_TAG).
        private val DEFAULT_TAGS = listOf(
            RIDER_APP_PHRASE_TAG,
            SERVER_ERROR_PHRASE_TAG,
            MENU_PHRASE_TAG,
            ACCESSIBILITY_PHRASE_TAG,
            TRIP_UTILITIES_PHRASE_TAG,
        )

        /**
         * A blank hash is still sent; hash is the only optional variable in the query.
         */
        fun getVariables(
            agencyScope: String,
            tags: List<String>,
            hash: String,
        ): Map<String, Any> {
            return mapOf(
                SCOPE_PARAM to agencyScope,
                TAGS_PARAM to tags,
                HASH_PARAM to hash,
            )
        }
        /**
         * This name must match the operation declared in QUERY, because GraphQL selects the
         * operation by name.
         */
        const val OPERATION_NAME = "GetPhrases"
        /**
         * ${'$'} emits a literal dollar sign, so the query declares $scope, $tags and $hash as
         * GraphQL variables. Their names must match the keys produced by getVariables.
         */
        const val QUERY: String =
            """
      query $OPERATION_NAME(${'$'}$SCOPE_PARAM: String!, ${'$'}$TAGS_PARAM: [String]!, ${'$'}$HASH_PARAM: String) {
        content (scope: ${'$'}$SCOPE_PARAM) {
          locales (tags: ${'$'}$TAGS_PARAM, ifHashDifferent: ${'$'}$HASH_PARAM)
        }
      }
    """
    }
}
