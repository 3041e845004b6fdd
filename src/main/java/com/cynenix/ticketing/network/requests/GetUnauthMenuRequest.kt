/*
 * Builds the menu GraphQL request for a scope without an access token, passing the caller's hash
 * as ifHashDifferent. Its node selection matches GetAuthMenuRequest, except that products omit
 * disabled.
 */
package com.cynenix.ticketing.network.requests

import com.cynenix.network.graphql.GraphQLRequest

/**
 * The variables map holds exactly two entries, scope and hash, keyed by the SCOPE and HASH values
 * read at construction time.
 */
class GetUnauthMenuRequest(val scope: String, val hash: String)
  : GraphQLRequest<String>(QUERY, OPERATION_NAME, mapOf(SCOPE to scope, HASH to hash)) {
  companion object {
    /**
     * As in GetAuthMenuRequest, this refers to the companion object, so the operation name is
     * "Companion".
     */
    val OPERATION_NAME = this::class.java.simpleName
    var SCOPE = "scope"
    var HASH = "hash"
    var ACCESS_TOKEN_PARAM = "accessToken"
    /**
     * $$SCOPE renders as $scope: the first dollar sign stays literal because no identifier follows
     * it, and $SCOPE is then interpolated.
     */
    val QUERY = """
      query ${OPERATION_NAME}($$SCOPE: String!, $$HASH: String){
        content(scope: $$SCOPE){
          menu(ifHashDifferent: $$HASH) {
            hash
            currency
            startNode
            nodes {
              __typename
              key
              displayItem
              ... on MenuNodeGroup {
                collapsible
                items
              }
              ... on MenuNodeList {
                next
                metaName
                items
                itemsRef
                displayItemTitle
              }
              ... on MenuNodeMap {
                next
                menus
                unordered
                groupAsKey
                map
              }
              ... on MenuNodeOption {
                metaValue
              }
              ... on MenuNodeProduct {
                price
                id
              }
              ... on MenuNodeInput {
                next
                items
                displayItemTitle
                inputKey
                displayRules {
                  charset
                  length
                }
              }
            }
          }
        }
      }"""
  }
}
