/*
 * Builds a GraphQL mutation request that buys tickets with a Google Pay payment token. The
 * constructor hands GraphQLRequest the fixed mutation text, the operation name and a variables map
 * from getVariables, and substitutes DeviceLocation(0.0f, 0.0f) when no location is known.
 * getVariables nests currency, payment, converted tickets, device location and transaction id in
 * private classes under one input variable, and sends the access token as AccessTokenManager's
 * placeholder constant.
 */
package com.cynenix.rider.purchase.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.purchase.network.requests.subcomponents.TicketForPurchase
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.TicketDataModel

class PurchaseWithGooglePayRequest(
  currency: String,
  totalPrice: Int,
  tickets: List<TicketDataModel>,
  paymentMethodPurchaseOption: SinglePaymentMethodPurchaseOption,
  location: DeviceLocation?,
  purchaseTransactionId: String
) : GraphQLRequest<Any>(
  QUERY,
  OPERATION_NAME,
  getVariables(currency, totalPrice, tickets, paymentMethodPurchaseOption, location ?: DeviceLocation(0.0f, 0.0f), purchaseTransactionId)
) {
  companion object {

    val ACCESS_TOKEN_PARAM = "accessToken"
    val GOOGLE_PAY_PURCHASE_INPUT = "googlePayPaymentInput"
    val OPERATION_NAME = "GooglePayPaymentPurchase"

    /**
     * Each ${'$'} yields a literal dollar sign, so "$accessToken" stays a GraphQL variable, while
     * $OPERATION_NAME and the parameter constants are filled in by Kotlin.
     */
    val QUERY = """
      mutation $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!, ${'$'}$GOOGLE_PAY_PURCHASE_INPUT: PurchaseInput!){
        account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
          purchase(input: ${'$'}$GOOGLE_PAY_PURCHASE_INPUT){
            success
            tickets {
              id
              productId
              serial
              sunsetDateTime
              properties
            }
          }
        }
      } """

    fun getVariables(
      currency: String,
      totalPrice: Int,
      tickets: List<TicketDataModel>,
      paymentMethodPurchaseOption: SinglePaymentMethodPurchaseOption,
      deviceLocation: DeviceLocation,
      purchaseTransactionId: String
    ): Map<String, Any> {
      val paymentInfo = paymentMethodPurchaseOption.paymentMethod
      // With no payment method the map is empty, so neither the token nor the purchase input
      // variable is sent.
      return if (paymentInfo == null) {
        mapOf()
      } else {
        // A null payment token is sent as the string "0".
        mapOf(
          ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
          GOOGLE_PAY_PURCHASE_INPUT to PurchaseNewCardPaymentRequest(
            currency,
            GooglePayPaymentRequest(
              GooglePayInfoForPurchase(
                totalPrice,
                paymentInfo.processor,
                paymentInfo.token ?: "0"
              )
            ),
            TicketForPurchase.convertTicketsForRequest(tickets),
            deviceLocation,
            purchaseTransactionId
          )
        )
      }
    }

    private data class PurchaseNewCardPaymentRequest(
      val currency: String,
      val payment: GooglePayPaymentRequest,
      val products: Array<TicketForPurchase>,
      val device: DeviceLocation,
      val purchaseTransactionId: String
    )

    /**
     * Puts the amount, processor and token one level down, under payment.googlePay in the purchase
     * input.
     */
    private class GooglePayPaymentRequest(val googlePay: GooglePayInfoForPurchase)
    private data class GooglePayInfoForPurchase(val amount: Int, val processor: PaymentProcessor, val token: String)
  }
}
