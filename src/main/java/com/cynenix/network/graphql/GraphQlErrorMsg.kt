package com.cynenix.network.graphql

/**
 * The rider-facing part of a GraphQL error: [slug] is the key of the phrase that explains it.
 */
data class GraphQlErrorMsg(val slug: String?)
