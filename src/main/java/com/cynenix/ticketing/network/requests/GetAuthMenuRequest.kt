/*
 * Builds the GraphQL request for a scope's menu, sending the caller's known hash as
 * ifHashDifferent along with an access-token variable. The query selects the menu's hash, currency
 * and start node. For each node it selects the type name, key and display item, plus fields
 * specific to the group, list, map, option, product and input node types.
 */
package com.cynenix.ticketing.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

/**
 * Scope and hash come from the caller, but no token is taken as an argument: the accessToken entry
 * is always AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER.
 */
class GetAuthMenuRequest(
    val scope: String,
    val hash: String) : GraphQLRequest<String>(QUERY, OPERATION_NAME, mapOf(SCOPE to scope,
                                                                             HASH to hash,
                                                                             ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER)) {
    companion object {
        /**
         * Inside a companion object, this is the companion itself, so simpleName yields
         * "Companion" rather than the outer class name.
         */
        val OPERATION_NAME = this::class.java.simpleName
        var SCOPE = "scope"
        var HASH = "hash"
        var ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * Declared after the names it embeds so that their values already exist when the template
         * is built. It is built only once, so reassigning SCOPE, HASH or ACCESS_TOKEN_PARAM later
         * changes the map keys but not this text.
         */
        val QUERY = """
      query ${OPERATION_NAME}($$SCOPE: String!,  $${HASH}: String, $${ACCESS_TOKEN_PARAM}: String){
        content(scope: $$SCOPE){
          menu(ifHashDifferent: $$HASH, accessToken: $${ACCESS_TOKEN_PARAM}) {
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
                disabled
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
