/*
 * Builds the mutation that sets a new password with the token from a reset link. All three values
 * are required strings, and the reply's resetPassword.success tells whether the server accepted
 * the change.
 */
package com.cynenix.user.services.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Sets a new password with the token of a reset link. Answers `resetPassword { success }`.
 */
class ResetPasswordRequest(password: String, scope: String, token: String) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, mapOf(
        PASSWORD_PARAM to password,
        SCOPE_PARAM to scope,
        TOKEN_PARAM to token)) {
    companion object {
        const val OPERATION_NAME = "ResetPassword"
        const val PASSWORD_PARAM = "password"
        const val SCOPE_PARAM = "scope"
        const val TOKEN_PARAM = "token"
        /**
         * The variables map reuses these constants, so the map cannot drift from the declared
         * variables.
         */
        const val QUERY = """
          mutation $OPERATION_NAME(${'$'}$PASSWORD_PARAM: String!, ${'$'}$SCOPE_PARAM: String!, ${'$'}$TOKEN_PARAM: String!){
            resetPassword(password: ${'$'}$PASSWORD_PARAM, scope: ${'$'}$SCOPE_PARAM, token: ${'$'}$TOKEN_PARAM){
              success
            }
          }"""
    }
}
