package com.cynenix.rider.purchase

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.payment.network.PaymentAccountData
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption.PurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.purchase.network.PurchaseService
import com.cynenix.rider.purchase.network.requests.PurchaseWithExistingPaymentRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithGooglePayRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithNewPaymentRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithPaypalRequest
import com.cynenix.rider.purchase.network.responses.PurchaseResponse
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.TicketDataModel
import retrofit2.Call
import java.io.IOException
import javax.inject.Inject

/**
 * Sends the purchase request that fits the payment: a stored method, a new card (or a PayPal
 * account used once), or Google Pay, in the configured currency and with the device's last known
 * location. The server checks the amount against its prices and the payment's approval.
 */
class DefaultPurchaseRepository @Inject constructor(
    private val purchaseService: PurchaseService,
    private val graphQLErrorHandler: GraphQLErrorHandler,
    private val configurationManager: ConfigurationManager,
    private val locationManager: CynenixLocationManager
) : PurchaseRepository {

    @Throws(IOException::class)
    override fun purchaseTickets(
        totalPrice: Int,
        ticketsAndQuantities: Map<String, List<TicketDataModel>>,
        selectedPayment: PaymentMethodPurchaseOption,
        purchaseTransactionId: String
    ): List<TicketDataModel> {
        val option = selectedPayment as? SinglePaymentMethodPurchaseOption
            ?: throw PurchaseServiceException("No single payment method chosen for the purchase")
        val paymentMethod = option.paymentMethod
            ?: throw PurchaseServiceException("The chosen payment carries no payment method")
        val currency = configurationManager.get().riderApp.features?.config?.payment?.currencyCode
            ?: throw PurchaseServiceException("The configuration names no currency")
        val tickets = ticketsAndQuantities.values.flatten()
        val location = locationManager.getLastKnownLocation()

        val call = when (option.purchaseOption) {
            PurchaseOption.EXISTING -> purchaseService.purchaseWithExistingPayment(
                PurchaseWithExistingPaymentRequest(currency, totalPrice, tickets, paymentMethod, location, purchaseTransactionId)
            )
            PurchaseOption.GOOGLE_PAY -> purchaseService.purchaseWithGooglePay(
                PurchaseWithGooglePayRequest(currency, totalPrice, tickets, option, location, purchaseTransactionId)
            )
            // A PayPal account carries its account name and no card type.
            PurchaseOption.ONE_TIME -> if (paymentMethod.cardType == null && paymentMethod.accountName != null) {
                purchaseService.purchaseWithPaypal(
                    PurchaseWithPaypalRequest(currency, totalPrice, tickets, option, location, purchaseTransactionId)
                )
            } else {
                purchaseService.purchaseWithNewPayment(
                    PurchaseWithNewPaymentRequest(
                        currency, totalPrice, tickets, paymentMethod, option.shouldStorePayment, location,
                        purchaseTransactionId
                    )
                )
            }
            PurchaseOption.SPLIT_PAYMENT -> throw PurchaseServiceException("A single payment cannot be a split one")
        }
        return placeOrder(call)
    }

    private fun placeOrder(call: Call<DataResponse<PaymentAccountData<PurchaseResponse>>>): List<TicketDataModel> {
        val response = call.successOrThrow()
        graphQLErrorHandler.handleError(response)
        val purchase = response.data.account.purchase
        if (!purchase.success) {
            throw PurchaseServiceException("The server did not place the order")
        }
        return purchase.tickets
    }
}
