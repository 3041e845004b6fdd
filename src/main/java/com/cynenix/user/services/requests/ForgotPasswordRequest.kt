/*
 * Builds the mutation that asks for a password reset e-mail. The reply's forgotPassword.success is
 * read through ForgotPasswordResponse.
 */
package com.cynenix.user.services.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Asks the server to e-mail a password reset link. Answers `forgotPassword { success }`.
 */
class ForgotPasswordRequest(scope: String, email: String) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, mapOf(SCOPE_PARAM to scope, EMAIL_PARAM to email)) {
    companion object {
        const val OPERATION_NAME = "ForgotPassword"
        const val SCOPE_PARAM = "scope"
        const val EMAIL_PARAM = "email"
        /**
         * Only success is selected, so ForgotPasswordResponse needs no other field.
         */
        const val QUERY = """
          mutation $OPERATION_NAME(${'$'}$SCOPE_PARAM: String!, ${'$'}$EMAIL_PARAM: String!){
            forgotPassword(scope: ${'$'}$SCOPE_PARAM, email: ${'$'}$EMAIL_PARAM){
              success
            }
          }"""
    }
}
