/*
 * Builds the PaymentToken GraphQL query, which reads the account's paymentToken string and passes
 * only the placeholder access token as a variable. PaymentTokenResponse has the matching
 * paymentToken field.
 */
package com.cynenix.payment.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

class GetPaymentTokenRequest: GraphQLRequest<Any>(QUERY, OPERATION_NAME, mapOf(
    ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER
)) {
    companion object {
        val OPERATION_NAME = "PaymentToken"
        val ACCESS_TOKEN_PARAM = "accessToken"
        val QUERY =  """
      query $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!){
        account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
          paymentToken
        }
      }"""
    }
}
