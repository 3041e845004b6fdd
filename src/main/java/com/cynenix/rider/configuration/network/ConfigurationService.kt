/*
 * Declares the Retrofit call that posts the GetConfiguration GraphQL query to the base URL, and
 * the helper that fills in its variables. The scope is required. The configuration field comes
 * back as raw JSON.
 */
package com.cynenix.rider.configuration.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Downloads the agency's app configuration. The answer's data is kept as JSON
 * (`content.configuration`) so the repository can store it as it came.
 */
interface ConfigurationService {

    /**
     * Asks for the configuration of a scope; the server leaves `configuration` null when its hash
     * equals the one sent.
     */
    @POST(".")
    fun getConfiguration(@Body request: GraphQLRequest<Any>): Single<DataResponse<JsonObject?>>

    companion object {
        const val OPERATION_NAME = "GetConfiguration"
        // configurationRequest sends a null hash as an empty string, never as a JSON null.
        private const val SCOPE_PARAM = "scope"
        private const val HASH_PARAM = "hash"

        // Inside the raw string, ${'$'} writes a literal dollar sign, so the text reads $scope and
        // $hash as GraphQL variables. $OPERATION_NAME is filled in from the constant.
        const val QUERY: String = """
      query $OPERATION_NAME(${'$'}$SCOPE_PARAM: String!, ${'$'}$HASH_PARAM: String) {
        content (scope: ${'$'}$SCOPE_PARAM) {
          configuration (ifHashDifferent: ${'$'}$HASH_PARAM)
        }
      }
    """

        /**
         * The request for [getConfiguration]; a null hash asks for the whole configuration.
         */
        fun configurationRequest(scope: String, hash: String?): GraphQLRequest<Any> =
            GraphQLRequest(QUERY, OPERATION_NAME, mapOf(SCOPE_PARAM to scope, HASH_PARAM to (hash ?: "")))
    }
}
