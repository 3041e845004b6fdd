/*
 * Turns CheckoutModule's cart into what ProductCheckoutView shows, and the view's taps into cart
 * changes. Every cart change is chained with andThen to a fresh read of the cart, so showCart
 * renders the state after the change. The purchasing flag is set before the purchase subscribes
 * and cleared in doFinally, which blocks a second purchase while one runs. Module calls run on the
 * io scheduler and answer on the main thread.
 */
package com.cynenix.rider.checkout

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.ClearingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.payment.model.NoPaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.rider.ticketing.totalPriceOfAllTickets
import com.cynenix.ticketing.model.TicketDataModel
import io.reactivex.Completable
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs the checkout over the cart of the [CheckoutModule]: shows its products and totals, adds one
 * more ticket of a product (within the product's cart limit) or takes the newest one out, keeps
 * the payment the rider picks and buys the cart with it. A purchase is not stopped by leaving the
 * screen, so its subscription lives until the screen is destroyed.
 */
class ProductCheckoutPresenter @Inject constructor(
    private val checkoutModule: CheckoutModule,
    private val configurationManager: ConfigurationManager,
    private val phraseManager: PhraseManager,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<ProductCheckoutView>(), DisposableHandler by ClearingDisposableHandler() {

    /**
     * True from the start of a purchase until it succeeds, fails or is disposed.
     */
    private var purchasing = false

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        loadCart()
    }

    /** Reads the cart again and shows it with its totals and payment. */
    fun loadCart() {
        subscriptions.add(
            checkoutModule.getAllProductsInCart()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ cart -> showCart(cart) }, { Timber.e(it, "Could not read the cart") })
        )
    }

    private fun showCart(cart: Map<String, List<TicketDataModel>>) {
        // Nothing is drawn once the view has detached.
        val view = view ?: return
        // Empty groups are dropped, so first() below cannot throw and an empty group never shows
        // as a product.
        val products = cart.values.filter { it.isNotEmpty() }
        view.showProducts(products)
        // Each group's size is multiplied by its product's ticketQuantity, or by 1 without a
        // product: two entries of a 3-ticket product plus one plain ticket make 7.
        view.showTotals(
            products.sumBy { tickets -> tickets.size * (tickets.first().product?.ticketQuantity ?: 1) },
            cart.totalPriceOfAllTickets()
        )
        val payment = checkoutModule.getSelectedPayment()
        view.showSelectedPayment(payment)
        val paymentChosen = isChosen(payment)
        // Purchasing needs products and a payment. setPurchaseEnabled also gets paymentChosen, so
        // it can leave the button tappable while no payment is chosen.
        view.setPurchaseEnabled(products.isNotEmpty() && paymentChosen, paymentChosen)
        if (products.isEmpty()) view.showEmptyCart()
    }

    /**
     * Unchosen means no option at all, or a single option whose method is null; any other option
     * counts as chosen.
     */
    private fun isChosen(payment: PaymentMethodPurchaseOption) = payment !is NoPaymentMethodPurchaseOption &&
        !(payment is SinglePaymentMethodPurchaseOption && payment.paymentMethod == null)

    /** One more ticket like those of [productTickets]; refused over the product's cart limit. */
    fun incrementProduct(productTickets: List<TicketDataModel>) {
        val ticket = productTickets.firstOrNull() ?: return
        // The copy keeps the first ticket's product data but not its id, status or added time. An
        // add over the limit fails with UnableToAddToCartException.
        changeCart(checkoutModule.addProducts(listOf(ticket.copy(id = null, status = null, addedDateTime = null))))
    }

    /** Takes the newest ticket of [productTickets] out of the cart. */
    fun decrementProduct(productTickets: List<TicketDataModel>) {
        // The newest ticket is the one with the latest addedDateTime, and a missing time counts as
        // 0, so such tickets go last. With times 100, 200 and none, the ticket at 200 is removed.
        val newest = productTickets.maxByOrNull { it.addedDateTime?.toEpochMilli() ?: 0L } ?: return
        changeCart(checkoutModule.removeProducts(listOf(newest)))
    }

    private fun changeCart(change: Completable) {
        subscriptions.add(
            change.andThen(checkoutModule.getAllProductsInCart())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ cart -> showCart(cart) }, { error ->
                    if (error is UnableToAddToCartException) {
                        // Over the limit the cart is not read again, so the view keeps its last
                        // list and shows the limit alert.
                        view?.showCartLimitReached()
                    } else {
                        // Other failures are only logged, and the view keeps the cart it already
                        // shows.
                        Timber.e(error, "Could not change the cart")
                    }
                })
        )
    }

    fun paymentSelectionClicked() {
        view?.navigateToPaymentSelection()
    }

    /** The payment screens chose [paymentMethodPurchaseOption] for this cart. */
    fun paymentMethodSelected(paymentMethodPurchaseOption: PaymentMethodPurchaseOption) {
        // The reload right after this reads the new payment back through getSelectedPayment.
        checkoutModule.updatePaymentMethod(paymentMethodPurchaseOption)
        loadCart()
    }

    fun addTicketsClicked() {
        view?.navigateToTicketSelection()
    }

    /** Buys the cart with the chosen payment; without one, the rider is sent to choose it. */
    fun purchaseClicked() {
        // A tap while a purchase runs is ignored.
        if (purchasing) return
        val payment = checkoutModule.getSelectedPayment()
        if (!isChosen(payment)) {
            view?.navigateToPaymentSelection()
            return
        }
        // Set on the main thread before subscribing; doFinally clears it on that thread too, after
        // the subscriber's callback has run.
        purchasing = true
        subscriptions.add(
            checkoutModule.purchaseProducts(payment)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoadingView(true) }
                .doFinally {
                    purchasing = false
                    view?.toggleLoadingView(false)
                }
                .subscribe({ view?.navigateToTicketHub() }, { error ->
                    Timber.e(error, "The purchase failed")
                    // a server error in the app's words: its phrase, else the view's own message
                    view?.showPurchaseError(if (error is GraphQLErrorException) error.errorSlug().toPhrase(phraseManager) else error.message)
                })
        )
    }
}
