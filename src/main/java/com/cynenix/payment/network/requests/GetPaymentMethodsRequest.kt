/*
 * Builds the PaymentMethods GraphQL query, whose only variable is accessToken, set to
 * AccessTokenManager's placeholder constant. The query text and operation name go to
 * GraphQLRequest along with that map.
 */
package com.cynenix.payment.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

class GetPaymentMethodsRequest: GraphQLRequest<Any>(QUERY, OPERATION_NAME, mapOf(
    ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER
)) {
    companion object {
        const val OPERATION_NAME = "PaymentMethods"
        const val ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * __typename tells which concrete type each list entry is. The inline fragments then add
         * card, PayPal or amount-available fields, and two of the fragments request accountNumber.
         */
        const val QUERY =  """
      query $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!){
        account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
          paymentMethods {
            ... on PaymentMethod {
              __typename
              id
              nickname
              processor
            }
            ... on CardPaymentMethod {
              accountNumber
              cardType
              expirationMonth
              expirationYear
            }
            ... on PayPalPaymentMethod {
              accountName
            }
            ... on AmountAvailablePaymentMethod {
              accountNumber
              amountAvailable
              amountAvailableType
              barcode
            }
          }
        }
      }"""
    }
}
