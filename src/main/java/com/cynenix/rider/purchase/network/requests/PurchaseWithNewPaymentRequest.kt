package com.cynenix.rider.purchase.network.requests

import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.purchase.network.requests.subcomponents.TicketForPurchase
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.TicketDataModel

/**
 * Builds the GraphQL mutation that buys tickets with one new payment card, or with a split between
 * two ([cards]: each card with the amount it pays and whether to keep it). A null location is sent
 * as DeviceLocation(0.0f, 0.0f), so the device field is never null in the variables.
 */
class PurchaseWithNewPaymentRequest(
    currency: String,
    totalPrice: Int,
    tickets: List<TicketDataModel>,
    paymentMethod: PaymentMethod,
    shouldStorePayment: Boolean,
    location: DeviceLocation?,
    purchaseTransactionId: String,
    cards: List<Triple<PaymentMethod, Int, Boolean>> = listOf(Triple(paymentMethod, totalPrice, shouldStorePayment))
) : GraphQLRequest<Any>(
    QUERY,
    OPERATION_NAME,
    getVariables(
        currency,
        tickets,
        cards,
        location ?: DeviceLocation(0.0f, 0.0f),
        purchaseTransactionId
    )
) {

    companion object {

        val OPERATION_NAME = "NewCardPaymentPurchase"
        val ACCESS_TOKEN_PARAM = "accessToken"
        /**
         * Variable names are interpolated into QUERY; renaming one changes both the declared
         * GraphQL variable and the key in getVariables together.
         */
        val NEW_CARD_PAYMENT_PURCHASE_INPUT = "newCardPaymentInput"

        // @formatter:off
        val QUERY = """
      mutation $OPERATION_NAME(${'$'}$ACCESS_TOKEN_PARAM: String!, ${'$'}$NEW_CARD_PAYMENT_PURCHASE_INPUT: PurchaseInput!){
        account(accessToken: ${'$'}$ACCESS_TOKEN_PARAM){
          purchase(input: ${'$'}$NEW_CARD_PAYMENT_PURCHASE_INPUT){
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
         * One array entry per card, as the input takes a list of new cards. A null
         * token becomes "0" and a null nickname becomes "", so neither field is ever null.
         */
        fun getVariables(currency: String, tickets: List<TicketDataModel>,
                         cards: List<Triple<PaymentMethod, Int, Boolean>>, location: DeviceLocation,
                         purchaseTransactionId: String): Map<String, Any> {
            // The access token is sent as AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER rather than
            // a real token, so the actual value must be substituted before the request is sent;
            // this map never carries a live token.
            return mapOf(
                ACCESS_TOKEN_PARAM to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
                NEW_CARD_PAYMENT_PURCHASE_INPUT to PurchaseNewCardPaymentRequest(
                    currency,
                    NewCardPaymentRequest(
                        cards.map { (paymentMethod, amount, shouldStorePayment) ->
                            NewPaymentInfoForPurchase(
                                amount,
                                paymentMethod.processor,
                                paymentMethod.token ?: "0",
                                shouldStorePayment,
                                paymentMethod.nickname ?: ""
                            )
                        }.toTypedArray()
                    ),
                    TicketForPurchase.convertTicketsForRequest(tickets),
                    location,
                    purchaseTransactionId
                )
            )
        }

        /**
         * Field names become the keys of PurchaseInput, so renaming a property changes the request
         * shape.
         */
        private data class PurchaseNewCardPaymentRequest(
            val currency: String,
            val payment: NewCardPaymentRequest,
            val products: Array<TicketForPurchase>,
            val device: DeviceLocation,
            val purchaseTransactionId: String
        )

        private class NewCardPaymentRequest(
            val newCards: Array<NewPaymentInfoForPurchase>
        )

        private data class NewPaymentInfoForPurchase(
            val amount: Int,
            val processor: PaymentProcessor,
            val token: String,
            val store: Boolean,
            val nickname: String
        )
    }
}
