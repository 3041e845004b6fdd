/*
 * Turns a menu choice into a single TicketDataModel and adds it to the cart through
 * CheckoutModule, working on the io scheduler and answering on the main thread. Success sends the
 * view to checkout. An UnableToAddToCartException shows the cart-limit banner; any other error is
 * logged and shown as a selection error. The loading view stays on for the whole call. The
 * fragment's server and unrecoverable errors pass straight through to the view.
 */
package com.cynenix.rider.ticketing.selection

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.ClearingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.rider.checkout.CheckoutModule
import com.cynenix.rider.checkout.UnableToAddToCartException
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.model.TicketDataModel
import timber.log.Timber
import javax.inject.Inject

/**
 * Puts the product the rider chose in the menu into the cart, as one ticket at the menu's price
 * with the properties and metadata gathered on the way, and sends the rider on to checkout; a
 * product already at its cart limit stays out and the rider is told so.
 */
class TicketSelectionPresenter @Inject constructor(
    private val checkoutModule: CheckoutModule,
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<TicketSelectionView>(), DisposableHandler by ClearingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, so a view recreated in between still gets the configured
        // style.
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    fun productSelected(selectedItem: MenuNodeProduct, propertyData: Map<String, String>, metaData: Map<String, String>) {
        // Only the product, its price and the two gathered maps are set; every other field keeps
        // its null default.
        val ticket = TicketDataModel(
            productId = selectedItem.id,
            price = selectedItem.price,
            properties = propertyData,
            metadata = metaData
        )
        // Added to subscriptions so the disposable handler holds it. doFinally turns the spinner
        // off after success, after an error or on disposal. Every callback reaches the view
        // through view?, because the view can detach before the cart answers.
        subscriptions.add(
            checkoutModule.addProducts(listOf(ticket))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoadingView(true) }
                .doFinally { view?.toggleLoadingView(false) }
                .subscribe({ view?.navigateToCheckout() }, { error ->
                    if (error is UnableToAddToCartException) {
                        view?.showCartLimitReached()
                    } else {
                        Timber.e(error, "Could not add the product to the cart")
                        // error.message may be null; showSelectionError then falls back to its
                        // generic menu error.
                        view?.showSelectionError(error.message)
                    }
                })
        )
    }

    fun serverErrorEncountered() {
        view?.showCatalogError()
    }

    fun unrecoverableErrorEncountered(errorDescription: String?) {
        view?.showSelectionError(errorDescription)
    }
}
