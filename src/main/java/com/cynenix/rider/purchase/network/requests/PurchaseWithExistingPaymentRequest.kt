package com.cynenix.rider.purchase.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.purchase.network.requests.subcomponents.TicketForPurchase
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.TicketDataModel

// Represents a purchase paid for with an existing payment method, or with a split between two
// ([payments]: each method with the amount it pays).
class PurchaseWithExistingPaymentRequest(
    currency: String,
    totalPrice: Int,
    tickets: List<TicketDataModel>,
    paymentMethod: PaymentMethod,
    location: DeviceLocation?,
    purchaseTransactionId: String,
    payments: List<Pair<PaymentMethod, Int>> = listOf(paymentMethod to totalPrice)
) : GraphQLRequest<Any>(
    QUERY,
    OPERATION_NAME,
    getVariables(
        currency,
        payments,
        tickets,
        (location ?: DeviceLocation(latitude = 0.0f, longitude = 0.0f)),
        purchaseTransactionId
    )
) {
    companion object {
        val OPERATION_NAME = "ExistingPaymentPurchase"
        // GraphQL Variable name representing the purchase payload
        val EXISTING_PAYMENT_PURCHASE_INPUT = "existingPaymentInput"
        // GraphQL Variable name representing an accessToken
        val ACCESS_TOKEN_PARAM = "accessToken"

        // Build the graphQL mutation
        val QUERY =
            """
      mutation $OPERATION_NAME($$ACCESS_TOKEN_PARAM: String!, $$EXISTING_PAYMENT_PURCHASE_INPUT: PurchaseInput!){
        account(accessToken: $$ACCESS_TOKEN_PARAM){
          purchase(input: $$EXISTING_PAYMENT_PURCHASE_INPUT){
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
         * The result maps the access-token variable to a placeholder rather than a real token, and
         * the purchase input to the nested payload below; callers get a null location already
         * replaced by 0.0/0.0 coordinates.
         */
        fun getVariables(currency: String,
                         payments: List<Pair<PaymentMethod, Int>>,
                         tickets: List<TicketDataModel>,
                         deviceLocation: DeviceLocation,
                         purchaseTransactionId: String) =
            mapOf(
                ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,

                // A missing payment id is sent as "0"
                EXISTING_PAYMENT_PURCHASE_INPUT to PurchaseExistingPaymentRequest(currency,
                    ExistingPaymentRequest(
                        payments.map { (paymentMethod, amount) ->
                            PaymentInfoForPurchase(
                                amount = amount,
                                processor = paymentMethod.processor,
                                id = paymentMethod.id ?: "0"

                            )
                        }.toTypedArray()
                    ),
                    TicketForPurchase.convertTicketsForRequest(tickets),
                    deviceLocation,
                    purchaseTransactionId
                )

            )

        /**
         * Field names here become the keys of the PurchaseInput payload, so renaming a property
         * changes what the server receives.
         */
        private data class PurchaseExistingPaymentRequest(
            val currency: String,
            val payment: ExistingPaymentRequest,
            val products: Array<TicketForPurchase>,
            val device: DeviceLocation,
            val purchaseTransactionId: String
        )

        /**
         * Wraps the payment list under the key existingPayment; the array form allows several
         * payments (a split sends two).
         */
        private class ExistingPaymentRequest(
            val existingPayment: Array<PaymentInfoForPurchase>
        )

        /**
         * One entry per paying method, carrying the part of the total it pays.
         */
        private data class PaymentInfoForPurchase(
            val amount: Int,
            val processor: PaymentProcessor,
            val id: String
        )
    }
}
