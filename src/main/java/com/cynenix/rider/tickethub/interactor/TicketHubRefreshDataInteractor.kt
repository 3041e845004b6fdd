/*
 * Refreshes the ticket hub by syncing catalog, order history and tickets. It then rebuilds the
 * same list the get-data interactor builds, but emits it only if something changed. Order history
 * and ticket list context hashes are captured before syncing and compared with the values after
 * syncing. If both match, the stream completes with no item, so subscribers keep what they already
 * show. Each subscription repeats the whole sync.
 */
package com.cynenix.rider.tickethub.interactor

import android.content.Context

import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListDataBuilder
import com.cynenix.rider.ticketing.syncTicketsAndPhoneHome
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.repository.CatalogRepository
import com.cynenix.ticketing.repository.TicketRepository

import io.reactivex.Observable

import javax.inject.Inject

import timber.log.Timber

open class TicketHubRefreshDataInteractor @Inject constructor(
    private val context: Context,
    private val appIdManager: AppIdManager,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val catalogRepository: CatalogRepository,
    private val ticketRepository: TicketRepository,
    private val ticketDataLookup: TicketDataLookup,
    private val configurationManager: ConfigurationManager,
    private val turndownManager: TurndownManager,
    private val phoneHomeRepository: PhoneHomeRepository
) : Interactor<List<TicketHubListDataItem>>() {

    /**
     * This method always throws; results come only from observable().
     */
    override fun observableWork() = throw InteractorIllegalStateException("Special case interactor, overrides observable() directly, this observableWork() should not be called")

    override fun observable(): Observable<List<TicketHubListDataItem>> {
        return Observable.create {
            try {
                // Both snapshots must be taken before any sync call. Otherwise the later
                // comparison would always see equal values and nothing would be emitted.
                val currentOrderHistoryHashKey = orderHistoryRepository.orderHistory().hash
                // Null is turned into an empty string here and again in the later read, so a null
                // hash before and after counts as unchanged.
                val currentTicketListContextHash = ticketRepository.ticketListContextHash() ?: ""

                // blockingGet holds the subscribing thread until the catalog sync finishes. A sync
                // failure throws and goes to the catch block.
                val products = catalogRepository.syncCatalog(configurationManager.get().scope).blockingGet()

                // The one response supplies both the new hash for the change check and the line
                // items for the list.
                val response = orderHistoryRepository.syncOrderHistory()
                val orderHistoryHash = response.hash
                val orderHistory = response.lineItems

                // Tickets are grouped only after this sync, so the maps reflect the synced state.
                ticketRepository.syncTicketsAndPhoneHome(appIdManager.getAppId(), phoneHomeRepository)

                // Stored tickets are sorted here by sunset date with the newest first.
                val byStatusMap = ticketRepository.byStatusAndKey(
                    mapOf(
                        "STORED" to TicketSorting.SUNSET_DATE_DESC,
                        "UNAVAILABLE" to TicketSorting.SUNSET_DATE_ASC,
                        "ACTIVE" to TicketSorting.VALID_TO_DATE_ASC,
                        "EXPIRED" to TicketSorting.VALID_TO_DATE_ASC,
                        "RETRIEVABLE" to TicketSorting.SUNSET_DATE_DESC))

                //we only emit the response if this call is still wanted
                if (!it.isDisposed) {
                    // re-emit only when the order history hash or the ticket list context hash
                    // differs from the value seen before syncing
                    if (currentOrderHistoryHashKey != orderHistoryHash || currentTicketListContextHash != (ticketRepository.ticketListContextHash() ?: "")) {
                        // Example: the order hash is unchanged, but the context hash goes from
                        // empty to a value, so the list is built and emitted once.
                        TicketHubListDataBuilder(
                            ticketDataLookup,
                            turndownManager
                        )
                            .withStoredTicket(byStatusMap["STORED"] ?: mapOf())
                            .withActiveTicket(byStatusMap["ACTIVE"] ?: mapOf())
                            .withExpiredTicket(byStatusMap["EXPIRED"] ?: mapOf())
                            .withUnavailableTicket(byStatusMap["UNAVAILABLE"] ?: mapOf())
                            .withRetrievableTicket(byStatusMap["RETRIEVABLE"] ?: mapOf())
                            .withPurchaseHistory(orderHistory, products)
                            .build(context)
                            .apply { it.onNext(this) }
                    }
                }

                // Completion is signalled even when no item was emitted.
                it.onComplete()
            } catch (e: Throwable) {
                // Any failure, whether from syncing, reading or building, is logged here first.
                Timber.e(e, "Unable to fetch data for ticket hub")
                //we will only send the error if the call is still wanted
                if (!it.isDisposed) it.onError(e)
            }
        }
    }
}
