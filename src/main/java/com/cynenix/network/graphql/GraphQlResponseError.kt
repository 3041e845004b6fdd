/*
 * Groups one GraphQL error's locations, path, message, optional code and internal message.
 */
package com.cynenix.network.graphql

import java.util.ArrayList

data class GraphQlResponseError(
    val locations: ArrayList<GraphQlErrorResponseLocation>?,
    val path: ArrayList<String>?,
    val error: GraphQlErrorMsg,
    val code: String?,
    val internalMessage: String?
)
