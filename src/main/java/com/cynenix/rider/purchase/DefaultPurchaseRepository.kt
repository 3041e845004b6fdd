/*
 * Turns a chosen payment into one purchase request, sends it and returns the tickets the server
 * issued. purchaseTickets reads the currency and the last known location once. It then builds a
 * split request through splitPurchase, or picks a request type from the single option's purchase
 * option. For Google Pay, googlePay waits on the token before the request is built. Every path
 * ends in placeOrder, which runs the call, passes the response to the GraphQL error handler and
 * rejects a purchase the server marks unsuccessful. The work blocks the calling thread from start
 * to end.
 */
package com.cynenix.rider.purchase

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.braintreepayments.api.TokenizationException
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.network.PaymentAccountData
import com.cynenix.payment.processor.PaymentProcessorModule
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption.PurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SplitPaymentMethodPurchaseOption
import com.cynenix.rider.purchase.network.PurchaseService
import com.cynenix.rider.purchase.network.requests.PurchaseWithExistingPaymentRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithGooglePayRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithNewPaymentRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithPaypalRequest
import com.cynenix.rider.purchase.network.responses.PurchaseResponse
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.DeviceLocation
import com.cynenix.ticketing.model.TicketDataModel
import retrofit2.Call
import java.io.IOException
import javax.inject.Inject

/**
 * Sends the purchase request that fits the payment: a stored method, a new card (or a PayPal
 * account used once), Google Pay (approved on its sheet first), or a split, in the configured
 * currency and with the device's last known location. The server checks the amount against its
 * prices and the payment's approval.
 */
class DefaultPurchaseRepository @Inject constructor(
    private val purchaseService: PurchaseService,
    private val graphQLErrorHandler: GraphQLErrorHandler,
    private val configurationManager: ConfigurationManager,
    private val locationManager: CynenixLocationManager,
    private val paymentProcessorModule: PaymentProcessorModule
) : PurchaseRepository {

    /**
     * Throws PurchaseServiceException before any request is sent when the configuration names no
     * currency, the option is neither split nor single, or the single option holds no payment
     * method.
     */
    @Throws(IOException::class)
    override fun purchaseTickets(
        totalPrice: Int,
        ticketsAndQuantities: Map<String, List<TicketDataModel>>,
        selectedPayment: PaymentMethodPurchaseOption,
        purchaseTransactionId: String
    ): List<TicketDataModel> {
        val currency = configurationManager.get().riderApp.features?.config?.payment?.currencyCode
            ?: throw PurchaseServiceException("The configuration names no currency")
        // The product ids are dropped and the request gets one flat list, e.g. {a: [t1, t2], b:
        // [t3]} becomes [t1, t2, t3].
        val tickets = ticketsAndQuantities.values.flatten()
        // Read once and shared by whichever request is built; splitPurchase takes it as nullable.
        val location = locationManager.getLastKnownLocation()
        // A split takes its own path and never reaches the single-option when below.
        if (selectedPayment is SplitPaymentMethodPurchaseOption) {
            return placeOrder(splitPurchase(selectedPayment, currency, totalPrice, tickets, location, purchaseTransactionId))
        }
        val option = selectedPayment as? SinglePaymentMethodPurchaseOption
            ?: throw PurchaseServiceException("No payment method chosen for the purchase")
        val paymentMethod = option.paymentMethod
            ?: throw PurchaseServiceException("The chosen payment carries no payment method")

        // Exactly one request is built for each option; the when is an expression over
        // PurchaseOption, so a new option value must be handled here before this compiles.
        val call = when (option.purchaseOption) {
            PurchaseOption.EXISTING -> purchaseService.purchaseWithExistingPayment(
                PurchaseWithExistingPaymentRequest(currency, totalPrice, tickets, paymentMethod, location, purchaseTransactionId)
            )
            // googlePay runs first and blocks until the Google Pay token arrives; if it throws, no
            // request is sent.
            PurchaseOption.GOOGLE_PAY -> purchaseService.purchaseWithGooglePay(
                PurchaseWithGooglePayRequest(currency, totalPrice, tickets, googlePay(totalPrice), location, purchaseTransactionId)
            )
            // A PayPal account carries its account name and no card type.
            PurchaseOption.ONE_TIME -> if (paymentMethod.cardType == null && paymentMethod.accountName != null) {
                purchaseService.purchaseWithPaypal(
                    PurchaseWithPaypalRequest(currency, totalPrice, tickets, option, location, purchaseTransactionId)
                )
            } else {
                // Any other one-time method goes as a new card, and shouldStorePayment tells the
                // server whether to keep it.
                purchaseService.purchaseWithNewPayment(
                    PurchaseWithNewPaymentRequest(
                        currency, totalPrice, tickets, paymentMethod, option.shouldStorePayment, location,
                        purchaseTransactionId
                    )
                )
            }
            // A single option marked SPLIT_PAYMENT is rejected before any request is sent.
            PurchaseOption.SPLIT_PAYMENT -> throw PurchaseServiceException("A single payment cannot be a split one")
        }
        return placeOrder(call)
    }

    /** Google Pay's approval of [totalPrice] on its sheet; a cancelled sheet buys nothing. */
    private fun googlePay(totalPrice: Int): SinglePaymentMethodPurchaseOption = try {
        // blockingGet waits on the tokenizing Single, and its result becomes a single option of
        // type GOOGLE_PAY.
        SinglePaymentMethodPurchaseOption(paymentProcessorModule.tokenizeGooglePay(totalPrice).blockingGet(),
            PurchaseOption.GOOGLE_PAY, false)
    } catch (e: RuntimeException) {
        // blockingGet wraps checked errors in a RuntimeException, so the cause is what gets
        // checked: a TokenizationException becomes a PurchaseServiceException, and any other
        // failure propagates unchanged.
        throw if (e.cause is TokenizationException) PurchaseServiceException("Google Pay was cancelled; nothing was bought") else e
    }

    /**
     * Both parts of a split in one request, as the purchase requests carry them: two stored
     * methods, or two new cards.
     */
    private fun splitPurchase(
        split: SplitPaymentMethodPurchaseOption,
        currency: String,
        totalPrice: Int,
        tickets: List<TicketDataModel>,
        location: DeviceLocation?,
        purchaseTransactionId: String
    ): Call<DataResponse<PaymentAccountData<PurchaseResponse>>> {
        val first = split.firstPaymentMethod
        val second = split.secondPaymentMethod
        // Both parts must be present before either request type is chosen.
        if (first == null || second == null) {
            throw PurchaseServiceException("The split payment lacks a payment method")
        }
        // True when neither part has the Google Pay method's id; only then may two stored methods
        // be sent together.
        val stored = listOf(first, second).none { it.id == PaymentMethod.getGooglePayPaymentMethod().id }
        return when {
            // Two new cards: the first card fills the request's main payment fields, and each part
            // is also listed as card, amount and store flag, e.g. (card A, 600, true) and (card B,
            // 400, false).
            split.firstPaymentIsNewCard && split.secondPaymentIsNewCard -> purchaseService.purchaseWithNewPayment(
                PurchaseWithNewPaymentRequest(
                    currency, totalPrice, tickets, first, split.firstPaymentShouldStore, location, purchaseTransactionId,
                    listOf(Triple(first, split.firstPaymentAmount, split.firstPaymentShouldStore),
                        Triple(second, split.secondPaymentAmount, split.secondPaymentShouldStore))
                )
            )
            // Two stored methods, neither of them Google Pay: the first is also the main method,
            // and both go as method and amount pairs.
            !split.firstPaymentIsNewCard && !split.secondPaymentIsNewCard && stored -> purchaseService.purchaseWithExistingPayment(
                PurchaseWithExistingPaymentRequest(
                    currency, totalPrice, tickets, first, location, purchaseTransactionId,
                    listOf(first to split.firstPaymentAmount, second to split.secondPaymentAmount)
                )
            )
            else -> throw PurchaseServiceException("A split payment is paid with two stored methods or two new cards")
        }
    }

    /**
     * successOrThrow covers the call itself, and the error handler then sees the GraphQL body;
     * only a purchase with success set yields its tickets, and any other purchase throws
     * PurchaseServiceException.
     */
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
