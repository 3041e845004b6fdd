/*
 * Builds the RemovePaymentMethod GraphQL mutation from a payment method id. getVariables wraps the
 * id in RemovePaymentInput and adds the placeholder access token, and the mutation selects only a
 * success field.
 */
package com.cynenix.payment.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest

class RemovePaymentMethodRequest(paymentMethodId: String): GraphQLRequest<Any>(QUERY, OPERATION_NAME, getVariables(paymentMethodId)) {
    companion object {
        val OPERATION_NAME = "RemovePaymentMethod"
        val REMOVE_PAYMENT_INPUT_PARAM = "paymentMethodId"
        val ACCESS_TOKEN_PARAM = "accessToken"
        val QUERY = """
          mutation $OPERATION_NAME(${'$'}$REMOVE_PAYMENT_INPUT_PARAM: RemovePaymentInput!, ${'$'}$ACCESS_TOKEN_PARAM: String!){
            account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
              removePaymentMethod(input: ${'$'}$REMOVE_PAYMENT_INPUT_PARAM){
                success
              }
            }
          }"""
        /**
         * The id is sent wrapped in RemovePaymentInput under the paymentMethodId key, which the
         * query declares as RemovePaymentInput! rather than a bare string.
         */
        fun getVariables(paymentMethodId: String): Map<String, Any> = mapOf(
            ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
            REMOVE_PAYMENT_INPUT_PARAM to RemovePaymentInput(paymentMethodId)
        )
    }
}
