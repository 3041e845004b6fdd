package com.cynenix.network.graphql

/**
 * The body of a GraphQL call: the query text, the operation to run and its variables, serialized
 * under those three names. [T] names the data the call answers with; it is not sent.
 */
open class GraphQLRequest<T>(
    val query: String,
    val operationName: String? = null,
    val variables: Map<String, Any?>? = null
)
