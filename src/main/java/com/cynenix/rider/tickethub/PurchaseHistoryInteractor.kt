/*
 * Produces the purchase-history list items in two passes. The first pass uses the locally stored
 * order history and the second a freshly synced one. Each pass is built with
 * TicketHubListDataBuilder against the same product catalog. Subscribers therefore get cached data
 * first and then a replacement list.
 */
package com.cynenix.rider.tickethub

import android.content.Context
import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListDataBuilder
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ticketing.repository.CatalogRepository
import io.reactivex.Observable
import javax.inject.Inject

class PurchaseHistoryInteractor @Inject constructor(
  private val context: Context,
  private val purchaseHistoryRepository: OrderHistoryRepository,
  private val catalogRepository: CatalogRepository,
  private val turndownManager: TurndownManager,
  private val ticketDataLookup: TicketDataLookup
) : Interactor<List<TicketHubListDataItem>>() {

  /**
   * Unused here because observable() is overridden, and calling it throws.
   */
  override fun observableWork(): List<TicketHubListDataItem> =
    throw InteractorIllegalStateException("Special case interactor, overrides observable() directly, this observableWork() should not be called")

  // We override observable so that we can emit the stored order history first and then
  // the freshly synced one.
  override fun observable(): Observable<List<TicketHubListDataItem>> {
    return Observable.create { emitter ->
      val lastOrderHistory = purchaseHistoryRepository.orderHistory()
      val productCatalog = catalogRepository.products

      // The disposed check skips emitting to a subscriber that has already gone. A null stored
      // history becomes an empty list instead of skipping the emission.
      if (!emitter.isDisposed) {
        emitter.onNext(
          TicketHubListDataBuilder(ticketDataLookup, turndownManager)
            .withPurchaseHistory(lastOrderHistory?.lineItems ?: emptyList(), productCatalog)
            .build(context)
        )
      }

      // The sync runs inside the emitter block, so it blocks whichever scheduler subscribes. If
      // the sync throws, Observable.create sends the error to the subscriber after the cached
      // emission.
      val orderHistory = purchaseHistoryRepository.syncOrderHistory()

      if (!emitter.isDisposed) {
        emitter.onNext(
          TicketHubListDataBuilder(ticketDataLookup, turndownManager)
            .withPurchaseHistory(orderHistory.lineItems, productCatalog)
            .build(context)
        )
      }

      emitter.onComplete()
    }
  }
}
