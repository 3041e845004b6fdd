/*
 * Builds the log-in mutation body from a User's identifier and password plus a scope. The answer
 * decodes into OAuthTokenResponse through the oauthToken alias.
 */
package com.cynenix.user.services.requests

import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.user.model.User

/**
 * Signs a user in with its identifier and password. Answers `oauthToken` with the account's
 * tokens.
 */
class AuthUserRequestPassword(user: User, scope: String) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, getVariables(user, scope)) {
    companion object {
        const val OPERATION_NAME = "AuthUserPassword"
        const val USERNAME_PARAM = "username"
        const val PASSWORD_PARAM = "password"
        const val SCOPE_PARAM = "scope"
        /**
         * ${'$'} writes a literal dollar sign, which a raw string cannot escape any other way, so
         * the header declares $username, $password and $scope.
         */
        const val QUERY = """
          mutation $OPERATION_NAME(${'$'}$USERNAME_PARAM: String!, ${'$'}$PASSWORD_PARAM: String!, ${'$'}$SCOPE_PARAM: String!){
            oauthToken: authenticate(username: ${'$'}$USERNAME_PARAM, password: ${'$'}$PASSWORD_PARAM, scope: ${'$'}$SCOPE_PARAM){
              accessToken
              refreshToken
            }
          }"""

        /**
         * The username variable is filled from userIdentifier, not from username.
         */
        fun getVariables(user: User, scope: String): Map<String, Any?> = mapOf(
                USERNAME_PARAM to user.userIdentifier,
                PASSWORD_PARAM to user.password,
                SCOPE_PARAM to scope)
    }
}
