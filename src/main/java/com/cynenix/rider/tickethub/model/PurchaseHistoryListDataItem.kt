/*
 * Purchase history row for the ticket hub list. Only buyAgainText has a default (null), and
 * orderLayout may be null. The layout components, the ticket lookup and the order line view model
 * are all required.
 */
package com.cynenix.rider.tickethub.model

import com.cynenix.configuration.model.Layout
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ui.ticketStack.TscBasicLayout

internal class PurchaseHistoryListDataItem constructor(
        val buyAgainText: String? = null,
        val layoutComponents: List<TscBasicLayout>,
        val ticketDataLookup: TicketDataLookup,
        val orderLineItemViewModel: OrderLineItemViewModel,
        val orderLayout: Layout?) : TicketHubListDataItem
