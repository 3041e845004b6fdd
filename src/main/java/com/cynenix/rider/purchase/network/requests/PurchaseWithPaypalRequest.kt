/*
 * Builds the GraphQL request that buys tickets with a single Paypal payment method. The
 * constructor hands GraphQLRequest a fixed mutation text, its operation name and a variables map
 * that getVariables builds from the purchase details. The variables pair an access-token
 * placeholder with a nested purchase input made of the private classes below. A null location is
 * replaced by DeviceLocation(0f, 0f) before the variables are built.
 */
package com.cynenix.rider.purchase.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.purchase.network.requests.subcomponents.TicketForPurchase
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.TicketDataModel

class PurchaseWithPaypalRequest(
    currency: String,
    totalPrice: Int,
    tickets: List<TicketDataModel>,
    paymentMethodPurchaseOption: SinglePaymentMethodPurchaseOption,
    location: DeviceLocation?,
    purchaseTransactionId: String
) : GraphQLRequest<Any>(
    QUERY,
    OPERATION_NAME,
    getVariables(
        currency,
        totalPrice,
        tickets,
        paymentMethodPurchaseOption,
        location ?: DeviceLocation(0f, 0f),
        purchaseTransactionId
    )
) {

    companion object {
        val OPERATION_NAME = "PaypalPurchase"
        val PAYPAL_PAYMENT_PURCHASE_INPUT = "paypalPaymentInput"
        val ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * The ${"$"} pieces emit a literal dollar sign, so the declared GraphQL variables become
         * $accessToken and $paypalPaymentInput, matching the keys getVariables puts in its map.
         * The response selects the success flag and each returned ticket's id, productId, serial,
         * sunsetDateTime and properties.
         */
        val QUERY = """
      mutation $OPERATION_NAME(${"$"}$ACCESS_TOKEN_PARAM: String!, ${"$"}$PAYPAL_PAYMENT_PURCHASE_INPUT: PurchaseInput!){
        account(accessToken: ${"$"}$ACCESS_TOKEN_PARAM){
          purchase(input: ${"$"}$PAYPAL_PAYMENT_PURCHASE_INPUT){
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

        /**
         * If paymentMethodPurchaseOption has no paymentMethod, the let block is skipped and an
         * empty map is returned, so the mutation goes out without variables. A null token is sent
         * as the string "0".
         */
        fun getVariables(
            currency: String,
            totalPrice: Int,
            tickets: List<TicketDataModel>,
            paymentMethodPurchaseOption: SinglePaymentMethodPurchaseOption,
            location: DeviceLocation,
            purchaseTransactionId: String
        ): Map<String, Any> = paymentMethodPurchaseOption.paymentMethod?.let {
            paymentMethod -> mapOf(
                ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
                PAYPAL_PAYMENT_PURCHASE_INPUT to PurchaseNewCardPaymentRequest(
                    currency,
                    PaypalPaymentRequest(paypal = PaypalPaymentInfoForPurchase(
                        totalPrice,
                        paymentMethod.processor,
                        paymentMethod.token ?: "0"
                    )),
                    TicketForPurchase.convertTicketsForRequest(tickets),
                    device = location,
                    purchaseTransactionId = purchaseTransactionId
                )
            )
        } ?: mapOf()

        /**
         * Value stored under paypalPaymentInput; products is the array produced by
         * TicketForPurchase.convertTicketsForRequest.
         */
        private data class PurchaseNewCardPaymentRequest(
            val currency: String,
            val payment: PaypalPaymentRequest,
            val products: Array<TicketForPurchase>,
            val device: DeviceLocation,
            val purchaseTransactionId: String
        )

        private class PaypalPaymentRequest(
            val paypal: PaypalPaymentInfoForPurchase
        )

        /**
         * amount carries totalPrice unchanged, and processor comes straight from the chosen
         * payment method.
         */
        private data class PaypalPaymentInfoForPurchase(
            val amount: Int,
            val processor: PaymentProcessor,
            val token: String
        )
    }
}
