/*
 * Builds the UpdatePaymentMethod GraphQL mutation from an existing PaymentMethod. getVariables
 * copies its id, token, processor and nickname into UpdatePaymentMethodInput and adds the
 * placeholder access token. The response selects only id, nickname and processor, with no
 * amount-available fields, and is read through UpdatePaymentMethodResponse.
 */
package com.cynenix.payment.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.payment.model.PaymentMethod

class UpdatePaymentMethodRequest(
    paymentMethod : PaymentMethod
) : GraphQLRequest<Any>(QUERY, OPERATION_NAME, getVariables(paymentMethod)) {
    companion object {
        val OPERATION_NAME = "UpdatePaymentMethod"
        val UPDATE_PAYMENT_METHOD_INPUT_PARAM = "updatePaymentMethodInput"
        val ACCESS_TOKEN_PARAM = "accessToken"
        val QUERY = """
          mutation $OPERATION_NAME(${'$'}$UPDATE_PAYMENT_METHOD_INPUT_PARAM: UpdatePaymentMethodInput!, ${'$'}$ACCESS_TOKEN_PARAM: String!){
            account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
              updatePaymentMethod(input: ${'$'}$UPDATE_PAYMENT_METHOD_INPUT_PARAM) {
                paymentMethod{
                  id
                  nickname
                  processor
                }
              }
            }
          }"""
        /**
         * Passes the four fields in the same order as UpdatePaymentMethodInput's constructor, so a
         * null id or token stays null inside the input object.
         */
        fun getVariables(paymentMethod: PaymentMethod): Map<String, Any> = mapOf(
            ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
            UPDATE_PAYMENT_METHOD_INPUT_PARAM to UpdatePaymentMethodInput(
                paymentMethod.id,
                paymentMethod.token,
                paymentMethod.processor,
                paymentMethod.nickname
            )
        )
    }
}
