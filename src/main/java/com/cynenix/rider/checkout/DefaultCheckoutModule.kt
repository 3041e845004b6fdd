/*
 * Keeps a checkout cart as TRANSIENT tickets in the ticket repository, plus an in-memory purchase
 * transaction id and selected payment option. Adding or removing products ends by generating a new
 * transaction id, and adding fails with an error when a group's quantity limit would be exceeded.
 * Purchasing reads the current id, checks a saved ticket list hash, buys the cart by product,
 * saves the results as STORED, syncs tickets and order history, then clears the checkout, which
 * resets the id, the payment choice and the cart.
 */
package com.cynenix.rider.checkout

import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.payment.repository.PaymentRepository
import com.cynenix.payment.repository.safeSyncOrderHistory
import com.cynenix.rider.payment.model.NoPaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SplitPaymentMethodPurchaseOption
import com.cynenix.rider.purchase.PurchaseRepository
import com.cynenix.rider.ticketing.syncTicketsAndPhoneHome
import com.cynenix.rider.ticketing.totalPriceOfAllTickets
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.model.generateGroupKey
import com.cynenix.ticketing.model.quantityLimit
import com.cynenix.ticketing.repository.TicketRepository
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

internal class DefaultCheckoutModule(
    private val appIdManager: AppIdManager,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val paymentRepository: PaymentRepository,
    private val phoneHomeRepository: PhoneHomeRepository,
    private val purchaseRepository: PurchaseRepository,
    private val ticketRepository: TicketRepository,
    private val keyValueStore: KeyValueStore
) : CheckoutModule {

    /**
     * Passed to the purchase call as its transaction id; replaced on every add, remove and clear,
     * so a changed cart is bought under a new id.
     */
    private var purchaseTransactionId = UUID.randomUUID()
    /**
     * Starts from the user's default payment method and goes back to it on clearCheckout and
     * resetSelectedPayment.
     */
    private val selectedPayment = AtomicReference(initializeSelectedPayment())

    override fun addProducts(
        tickets: List<TicketDataModel>
    ): Completable = canAddProduct(tickets)
        .map { add ->
            if (!add) {
                // Throwing here errors the Completable, so the tickets are not saved and the
                // transaction id is not renewed.
                throw UnableToAddToCartException()
            }

            ticketRepository.saveTransient(tickets)
        }
        .ignoreElement()
        .andThen(updatePurchaseTransactionId())

    /**
     * The id and payment choice are reset before the TRANSIENT tickets are deleted; completion is
     * signalled only if the delete returns without throwing.
     */
    override fun clearCheckout(): Completable = Completable.create { emitter ->
        purchaseTransactionId = UUID.randomUUID()
        selectedPayment.set(initializeSelectedPayment())
        ticketRepository.deleteByStatus("TRANSIENT")

        emitter.onComplete()
    }

    override fun getAllProductsInCart(): Single<Map<String, List<TicketDataModel>>> =
        Single.create { emitter ->
            emitter.onSuccess(
                ticketRepository.getGroupedAndByStatus(
                    "TRANSIENT",
                    TicketSorting.ADDED_DATE_DESC
                )
            )
        }

    override fun getCountOfAllProductsInCart(): Single<Int> = Single.create { emitter ->
        emitter.onSuccess(
            ticketRepository.getByStatus(
                "TRANSIENT",
                TicketSorting.SUNSET_DATE_ASC
            ).size
        )
    }

    /**
     * Reads the id at subscription time, so purchaseProducts uses whichever id is current when it
     * is subscribed.
     */
    override fun getPurchaseTransactionId(): Single<String> = Single.create { emitter ->
        emitter.onSuccess(purchaseTransactionId.toString())
    }

    override fun getSelectedPayment() = selectedPayment.get()

    override fun purchaseProducts(
        selectedPayment: PaymentMethodPurchaseOption
    ): Single<List<TicketDataModel>> = getPurchaseTransactionId()
        .map { purchaseTransactionId ->

            // Report a purchase made while the ticket list hash is unchanged
            // since the last successful purchase.
            try {
               // Missing keys default to an empty hash and a valid flag of true. For example,
               // stored "h1" with the flag false (set after the last purchase) and a current hash
               // of "h1" logs the report; a current hash of "h2" stores "h2" and marks it valid.
               val lastKnownHash = keyValueStore.getString("lastKnownTicketHash")
                    .switchIfEmpty(Single.just(""))
                    .blockingGet()
                val lastKnownHashIsValid =
                    keyValueStore.getBoolean("lastKnownTicketHashIsValid")
                        .switchIfEmpty(Single.just(true))
                        .blockingGet()
                val ticketListContextHash = ticketRepository.ticketListContextHash() ?: ""
                if (ticketListContextHash == lastKnownHash) {
                    if (!lastKnownHashIsValid) {
                        val message = "Stale Ticket Hub at time of purchase! " +
                            "Current ticket hash: $lastKnownHash has not been updated since last successful purchase."
                        Timber.tag("REPORT_TAG").e(message)
                    }
                } else {
                    // update hash validation
                    keyValueStore.put("lastKnownTicketHash", ticketListContextHash).blockingAwait()
                    keyValueStore.put("lastKnownTicketHashIsValid", true).blockingAwait()
                }
            } catch (e: Exception) {
                // Any failure while comparing hashes is only logged, and the purchase still goes
                // ahead.
                Timber.e(e, "Failed to compare known hash before purchasing")
            }

            // The cart is regrouped by product id here, while canAddProduct checks limits against
            // group keys.
            val ticketsAndQuantitiesInCart = ticketRepository.getTicketsAndQuantitiesInCart()

            purchaseRepository.purchaseTickets(
                ticketsAndQuantitiesInCart.totalPriceOfAllTickets(),
                ticketsAndQuantitiesInCart,
                selectedPayment,
                purchaseTransactionId
            )
        }
        .doOnSuccess { purchasedProducts ->
            ticketRepository.saveAllWithStatus(
                purchasedProducts,
                "STORED"
            )

            // Purchased tickets are already saved as STORED; clearing the valid flag makes the
            // next purchase report if the ticket hash has not changed by then. Failures here are
            // logged and do not fail the purchase.
            try {
                keyValueStore.put("lastKnownTicketHashIsValid", false).blockingAwait()
                ticketRepository.syncTicketsAndPhoneHome(
                    appId = appIdManager.getAppId(),
                    phoneHomeRepository =  phoneHomeRepository
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to update values after purchasing")
            }
        }
        .doOnSuccess {
            // Runs after the STORED save and sync above, and before the cart is cleared and the
            // purchased list is emitted.
            orderHistoryRepository.safeSyncOrderHistory()
        }
        .flatMap { purchasedProducts ->
            clearCheckout().andThen(
                Single.just(purchasedProducts)
            )
        }

    /**
     * Only tickets still in TRANSIENT status and having an id are deleted; others in the list are
     * ignored, and the transaction id is renewed either way.
     */
    override fun removeProducts(
        tickets: List<TicketDataModel>
    ): Completable = Completable.create { emitter ->
        tickets.filter { ticket ->
                ticket.status == "TRANSIENT"
            }.mapNotNull { it.id }.run { ticketRepository.delete(this) }

        emitter.onComplete()
    }.andThen(updatePurchaseTransactionId())

    override fun resetSelectedPayment(): Completable = Completable.create { emitter ->
        selectedPayment.set(initializeSelectedPayment())
        emitter.onComplete()
    }

    override fun updatePurchaseTransactionId(): Completable = Completable.create { emitter ->
        purchaseTransactionId = UUID.randomUUID()
        emitter.onComplete()
    }

    /**
     * Replaces the choice with no checks; it stays until resetSelectedPayment or clearCheckout
     * restores the default.
     */
    override fun updatePaymentMethod(
        paymentMethod: PaymentMethodPurchaseOption
    ) = selectedPayment.set(paymentMethod)

    /**
     * Each map value is read by index in the split branch: amount as Int, then new-card flag, then
     * store flag, all cast without checks.
     */
    private fun initializeSelectedPayment(): PaymentMethodPurchaseOption {
        val methods = mutableMapOf<PaymentMethod, Array<Any>>()
        paymentRepository.getUserDefaultPaymentMethod()?.let { methods[it] = arrayOf() }

        // With a default method on file this yields a single-method option; with none,
        // NoPaymentMethodPurchaseOption.
        return if (methods.size == 1) {
            methods.keys.first().createPaymentMethodPurchaseOption()
        } else if (methods.size == 2) {
            // First and second map entries follow insertion order, since mutableMapOf keeps it.
            SplitPaymentMethodPurchaseOption(
                firstPaymentMethod = methods.keys.first(),
                secondPaymentMethod = methods.keys.last(),
                firstPaymentAmount = ((methods.values).toMutableList()[0]).let {
                    it[0]
                } as Int,
                secondPaymentAmount = ((methods.values).toMutableList()[1])
                    .let {
                        it[0]
                    } as Int,
                firstPaymentIsNewCard = (((methods.values)
                    .toMutableList()[0]).let {
                    it[1]
                } as Boolean),
                secondPaymentIsNewCard = (((methods.values)
                    .toMutableList()[1]).let {
                    it[1]
                } as Boolean),
                firstPaymentShouldStore = (((methods.values)
                    .toMutableList()[0]).let {
                    it[2]
                } as Boolean),
                secondPaymentShouldStore = (((methods.values)
                    .toMutableList()[1]).let {
                    it[2]
                } as Boolean)
            )
        } else {
            NoPaymentMethodPurchaseOption
        }
    }

    /**
     * Checks each incoming group against its product's quantity limit. Example: limit 4, three
     * tickets already under the group key, two incoming gives 5, so the result is false; limit 0
     * rejects any addition.
     */
    fun canAddProduct(tickets: List<TicketDataModel>): Single<Boolean> =
        getAllProductsInCart()
            .map { map ->
                var canAddProducts = true
                // group incoming tickets by existing group key if it exists
                tickets.groupBy {
                    // Tickets without a usable group key get a generated one, so incoming tickets
                    // and cart entries can share a key.
                    if (it.groupKey.isNullOrBlank()) it.generateGroupKey() else it.groupKey
                }.forEach { (groupKey, subList) ->
                    if (groupKey == null) return@forEach
                    val product = subList.firstOrNull()?.let {
                        // Uses the product attached to the group's first ticket, else looks it up
                        // by product id.
                        it.product ?: ticketRepository.lookupProductForTicket(it.productId)
                    }
                    // An unknown product or missing limit becomes -1, which lets any quantity
                    // through.
                    val maxAllowedForType = product?.quantityLimit() ?: -1
                    val currentQuantityInCart = map[groupKey]?.count() ?: 0
                    // a negative limit means no limit is applied
                    val newTotal = currentQuantityInCart + subList.count()
                    // Every group is checked, and one group over its limit is enough to refuse the
                    // whole add.
                    if (maxAllowedForType >= 0 && newTotal > maxAllowedForType) {
                        canAddProducts = false
                    }
                }
                canAddProducts
            }
}
