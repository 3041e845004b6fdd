/*
 * Builds the GraphQL request for one page of order history. The companion holds the operation
 * name, the variable names and the query text, and getVariables builds the map handed to
 * GraphQLRequest along with the query. With limit 20, offset 0 asks for items 0 to 19 and offset
 * 20 for the next twenty.
 */
package com.cynenix.payment.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

/**
 * One page of the account's order history: [limit] line items from [offset], newest first. The
 * [hash] of the stored history lets the server answer a null history when nothing changed.
 */
class GetOrderHistoryRequest(hash: String?, limit: Int, offset: Int) :
    GraphQLRequest<Any>(QUERY, OPERATION_NAME, getVariables(hash, limit, offset)) {
    companion object {
        const val OPERATION_NAME = "OrderHistory"
        const val ACCESS_TOKEN_PARAM = "accessToken"
        const val HASH_PARAM = "hash"
        const val LIMIT_PARAM = "limit"
        const val OFFSET_PARAM = "offset"
        /**
         * In this raw string $NAME inserts the constant and ${'$'} writes a literal dollar, so the
         * orderHistory line renders as orderHistory(hash: $hash, limit: $limit, offset: $offset):
         * argument names first, then GraphQL variables. Only hash is optional (String without !).
         */
        const val QUERY = """
      query $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!, ${'$'}$HASH_PARAM: String, ${'$'}$LIMIT_PARAM: Int!, ${'$'}$OFFSET_PARAM: Int!){
        account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
          orderHistory($HASH_PARAM: ${'$'}$HASH_PARAM, $LIMIT_PARAM: ${'$'}$LIMIT_PARAM, $OFFSET_PARAM: ${'$'}$OFFSET_PARAM){
            hash
            lineItems {
              id
              productId
              dateTime
              quantity
              amount
              hideAmount
              purchasable
              currentPrice
              properties
              meta
            }
          }
        }
      }"""

        /**
         * The keys must equal the parameter names declared in QUERY; hash may be null, which its
         * optional type allows.
         */
        fun getVariables(hash: String?, limit: Int, offset: Int): Map<String, Any?> = mapOf(
            ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
            HASH_PARAM to hash,
            LIMIT_PARAM to limit,
            OFFSET_PARAM to offset
        )
    }
}
