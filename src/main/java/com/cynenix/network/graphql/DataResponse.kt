package com.cynenix.network.graphql

/**
 * The body of a GraphQL answer: [data] holds the selected fields and [errors] is present only
 * when the server reported errors.
 */
data class DataResponse<T>(
    val data: T,
    val errors: List<GraphQlResponseError>?
)
