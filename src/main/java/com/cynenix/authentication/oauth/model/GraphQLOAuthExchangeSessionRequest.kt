/*
 * Fixes the query, the operation name and the variables at construction, so a caller passes only
 * the old session token and the scope.
 */
package com.cynenix.authentication.oauth.model

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Trades the session token of an older app install for OAuth tokens of the same account.
 */
class GraphQLOAuthExchangeSessionRequest(
    sessionToken: String,
    scope: String
) : GraphQLRequest<AuthenticationResponse>(
    query = QUERY,
    operationName = OPERATION_NAME,
    variables = mapOf(SESSION_TOKEN_PARAM to sessionToken, SCOPE_PARAM to scope)
) {
    companion object {
        const val OPERATION_NAME = "ExchangeSessionForOauthToken"
        /**
         * Each name appears twice in QUERY and once as a variables key. For example, sessionToken
         * expands to $sessionToken: String! and to sessionToken: $sessionToken. One constant keeps
         * all three matched.
         */
        const val SESSION_TOKEN_PARAM = "sessionToken"
        const val SCOPE_PARAM = "scope"

        /**
         * The answer's field is aliased to oauthToken, the name [AuthenticationResponse] reads.
         */
        const val QUERY = """
      mutation $OPERATION_NAME(${'$'}$SESSION_TOKEN_PARAM: String!, ${'$'}$SCOPE_PARAM: String!) {
        oauthToken: exchangeSession($SESSION_TOKEN_PARAM: ${'$'}$SESSION_TOKEN_PARAM, $SCOPE_PARAM: ${'$'}$SCOPE_PARAM) {
          accessToken
          refreshToken
        }
      }"""
    }
}
