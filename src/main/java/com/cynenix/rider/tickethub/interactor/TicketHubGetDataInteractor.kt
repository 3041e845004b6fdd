/*
 * Builds the ticket hub list from the repositories' current catalog products, order history line
 * items and tickets grouped by status and key, without calling any sync method.
 * TicketHubListDataBuilder receives one map per status plus the purchase history, and
 * build(context) turns them into list items.
 */
package com.cynenix.rider.tickethub.interactor

import android.content.Context

import com.cynenix.mvp.Interactor
import com.cynenix.payment.repository.OrderHistoryRepository
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListDataBuilder
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.repository.CatalogRepository
import com.cynenix.ticketing.repository.TicketRepository

import javax.inject.Inject

class TicketHubGetDataInteractor @Inject constructor(
    private val context: Context,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val catalogRepository: CatalogRepository,
    private val ticketRepository: TicketRepository,
    private val turndownManager: TurndownManager,
    private val ticketDataLookup: TicketDataLookup
) : Interactor<List<TicketHubListDataItem>>() {

    override fun observableWork(): List<TicketHubListDataItem> {
        // Products are used only by withPurchaseHistory, alongside the order line items.
        val products = catalogRepository.getProducts()

        // Only the line items are used; unlike the refresh flow, the order history hash is ignored
        // here.
        val orderHistory = orderHistoryRepository.orderHistory().lineItems

        // Each status key carries its own sort order. A status missing from the result becomes an
        // empty map below, so the builder always receives all five sections.
        val byStatusMap = ticketRepository.byStatusAndKey(
            mapOf(
                "STORED" to TicketSorting.SUNSET_DATE_ASC,
                "UNAVAILABLE" to TicketSorting.SUNSET_DATE_ASC,
                "ACTIVE" to TicketSorting.VALID_TO_DATE_ASC,
                "EXPIRED" to TicketSorting.VALID_TO_DATE_ASC,
                "RETRIEVABLE" to TicketSorting.SUNSET_DATE_DESC
            )
        )

        //stored and unavailable tickets are sorted by sunset date,
        //active and expired tickets by valid-to date
        return TicketHubListDataBuilder(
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
    }
}
