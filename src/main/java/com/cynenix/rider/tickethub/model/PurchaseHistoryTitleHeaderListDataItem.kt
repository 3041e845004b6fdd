package com.cynenix.rider.tickethub.model

/**
 * Title above the purchase history preview of the ticket hub.
 */
internal class PurchaseHistoryTitleHeaderListDataItem constructor(
        val historyHeaderText: String) : TicketHubListDataItem
