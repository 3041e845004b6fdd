/*
 * Builds the GraphQL body that asks whether an e-mail address already has an account in a scope.
 * The variables map reuses the constants the query declares, so renaming one renames both.
 */
package com.cynenix.user.services.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Asks whether an account with an e-mail address exists in an agency scope. Answers
 * `accountExists`.
 */
class AccountExistsRequest(email: String, scope: String) : GraphQLRequest<Any>(
        QUERY, OPERATION_NAME, mapOf(EMAIL_PARAM to email, SCOPE_PARAM to scope)) {
    companion object {
        const val OPERATION_NAME = "AccountExists"
        const val EMAIL_PARAM = "email"
        const val SCOPE_PARAM = "scope"
        const val QUERY = """
          query $OPERATION_NAME(${'$'}$EMAIL_PARAM: String!, ${'$'}$SCOPE_PARAM: String!){
            accountExists(email: ${'$'}$EMAIL_PARAM, scope: ${'$'}$SCOPE_PARAM)
          }"""
    }
}
