/*
 * Holds a line and column pair, either of which may be null.
 */
package com.cynenix.network.graphql

data class GraphQlErrorResponseLocation(val line: Int?, val column: Int?)
