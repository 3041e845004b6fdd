/*
 * Describes a GraphQL query that fetches the ticket animations of a scope. Each animation comes
 * with its slug, name, version, ticket string, dictionary and sprite sheet, and those named in the
 * ignore list are skipped.
 */
package com.cynenix.ticketing.network

import com.cynenix.network.graphql.GraphQLRequest

class TicketAnimationRequest(scope:String, ignoreString:List<String>)
    : GraphQLRequest<Any>(QUERY, OPERATION_NAME, mapOf(SCOPE_PARAM to scope,
                                                       IGNORE_PARAM to ignoreString)) {

    companion object {
        var OPERATION_NAME = "ticketAnimations"
        var SCOPE_PARAM = "scope"
        var IGNORE_PARAM = "ignore"
        /**
         * With SCOPE_PARAM "scope", ${"$"}$SCOPE_PARAM renders as $scope, the GraphQL variable
         * reference.
         */
        var QUERY = """query $OPERATION_NAME($$SCOPE_PARAM:String!, ${"$"}$IGNORE_PARAM:[String]){
  content(scope: ${"$"}$SCOPE_PARAM) {
    ticketAnimations(ignore: ${"$"}$IGNORE_PARAM) {
      slug
      name
      version
      ticketString
      dictionary
      spriteSheet
    }
  }
}"""
    }
}
