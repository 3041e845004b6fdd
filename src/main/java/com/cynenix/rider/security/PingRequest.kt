/*
 * GraphQL request carrying the fixed Ping query and operation name, with its result typed as Any.
 */
package com.cynenix.rider.security

import com.cynenix.network.graphql.GraphQLRequest

/**
 * The smallest query the agency API answers: its ping.
 */
class PingRequest : GraphQLRequest<Any>(QUERY, OPERATION_NAME) {
    companion object {
        const val OPERATION_NAME = "Ping"
        const val QUERY = "query $OPERATION_NAME { ping }"
    }
}
