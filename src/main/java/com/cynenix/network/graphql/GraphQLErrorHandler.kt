package com.cynenix.network.graphql

/**
 * Turns the errors of a GraphQL answer into exceptions.
 */
interface GraphQLErrorHandler {

    /**
     * Returns normally when [dataResponse] carries no errors; throws a [GraphQLErrorException]
     * otherwise.
     */
    fun handleError(dataResponse: DataResponse<*>)
}
