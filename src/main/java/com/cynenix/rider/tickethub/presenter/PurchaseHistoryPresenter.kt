/*
 * Each resume styles the view, tracks the screen and subscribes to the interactor's history on the
 * io scheduler, handing every emission to the view on the main thread. Buy-again rewrites the cart
 * through the repository before checkout opens, and view-more opens the in-app browser. Every
 * subscription goes into the handler's subscriptions. View calls are null-safe because the view
 * can be gone when a result arrives.
 */
package com.cynenix.rider.tickethub.presenter

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.tickethub.PurchaseHistoryInteractor
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.view.PurchaseHistoryView
import com.cynenix.ticketing.repository.TicketRepository
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the stored purchase history, then the one freshly synced; "buy again" fills the cart
 * with the same product and quantity at today's price and opens checkout.
 */
class PurchaseHistoryPresenter @Inject constructor(
    private val purchaseHistoryInteractor: PurchaseHistoryInteractor,
    private val ticketRepository: TicketRepository,
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<PurchaseHistoryView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        MobilityAppEvents.SCREEN_PURCHASE_HISTORY.track()
        // Errors are only logged, and the view keeps whatever rows it last showed.
        subscriptions.add(
            purchaseHistoryInteractor.observable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.updatePurchaseHistory(it) }, { Timber.e(it, "Unable to load the purchase history") })
        )
    }

    /**
     * orderLine is read on the caller's thread. The repository writes run on io, and checkout
     * opens only after they complete, so a failed write leaves the rider on this screen.
     */
    internal fun onBuyAgainClicked(item: PurchaseHistoryListDataItem) {
        MobilityAppEvents.TICKET_HUB_BUY_AGAIN.track()
        val orderLine = item.orderLineItemViewModel
        subscriptions.add(
            Completable.fromAction { ticketRepository.fillCartWith(orderLine) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.navigateToCheckout() }, { Timber.e(it, "Unable to fill the cart again") })
        )
    }

    /**
     * The URL is built by plain concatenation with no separator added, so the two parts must
     * already join correctly.
     */
    fun onMoreHistoryClicked(baseUrl: String, titlePath: String) {
        MobilityAppEvents.TICKET_HUB_VIEW_MORE_HISTORY.track()
        view?.openWebView(R.string.ra_tickethub_purchase_history_section_title, baseUrl + titlePath)
    }
}
