package com.cynenix.network.graphql

import com.cynenix.network.ApiException

/**
 * The GraphQL service answered with an unsuccessful HTTP status, an empty body, or data that
 * lacks what the call needs.
 */
class GraphQLServiceException(message: String) : ApiException(message)
