/*
 * Builds the minimum-version GraphQL request from its query text, its operation name and the scope
 * as its only variable. Its type parameter marks the answer as MinAppVersionAndroidResponse.
 */
package com.cynenix.rider.configuration.network

import com.cynenix.network.graphql.GraphQLRequest

/**
 * Asks for the lowest Android app version the backend serves for a scope.
 */
class MinAppVersionAndroidRequest(scope: String) : GraphQLRequest<MinAppVersionAndroidResponse>(
    query = QUERY,
    operationName = OPERATION_NAME,
    variables = mapOf(SCOPE_PARAM to scope),
) {
    companion object {
        const val OPERATION_NAME = "GetMinAppVersionAndroid"
        private const val SCOPE_PARAM = "scope"

        const val QUERY: String = """
      query $OPERATION_NAME(${'$'}$SCOPE_PARAM: String!) {
        minAppVersionAndroid (scope: ${'$'}$SCOPE_PARAM)
      }
    """
    }
}
