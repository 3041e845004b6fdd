/*
 * Builds the AddPaymentMethod GraphQL mutation. The constructor arguments go through getVariables
 * into a variables map, which is handed with the query text and operation name to GraphQLRequest.
 * The variables carry AccessTokenManager's placeholder constant under accessToken, not a token
 * value. The selection asks for id, nickname and processor, plus amount fields and barcode only
 * when the result is an AmountAvailablePaymentMethod.
 */
package com.cynenix.payment.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.payment.model.PaymentProcessor

class AddPaymentMethodRequest(
    token: String,
    processor: PaymentProcessor,
    nickname: String?
): GraphQLRequest<Any>(QUERY, OPERATION_NAME, getVariables(token, processor, nickname)) {
    companion object {
        val OPERATION_NAME = "AddPaymentMethod"
        val PAYMENT_METHOD_INPUT_PARAM = "paymentMethodInput"
        val ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * ${'$'} emits a literal dollar sign, so ${'$'}$ACCESS_TOKEN_PARAM renders as
         * $accessToken. The variable names in this text must match the map keys built by
         * getVariables.
         */
        val QUERY = """
          mutation $OPERATION_NAME(${'$'}$PAYMENT_METHOD_INPUT_PARAM: PaymentMethodInput!, ${'$'}$ACCESS_TOKEN_PARAM: String!){
            account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
              addPaymentMethod(input: ${'$'}$PAYMENT_METHOD_INPUT_PARAM){
                paymentMethod{
                  id
                  nickname
                  processor
                  ... on AmountAvailablePaymentMethod { 
                      amountAvailable 
                      amountAvailableType 
                      barcode 
                  }
                }
              }
            }
          }"""
        fun getVariables(token: String,
                         processor: PaymentProcessor,
                         nickname: String?): Map<String, Any> = mapOf(
            ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
            PAYMENT_METHOD_INPUT_PARAM to AddPaymentMethodInput(
                token,
                processor,
                nickname
            )
        )
    }
}
