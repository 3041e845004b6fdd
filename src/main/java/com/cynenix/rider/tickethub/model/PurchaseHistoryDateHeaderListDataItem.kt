package com.cynenix.rider.tickethub.model

/**
 * Date header above the purchases of one day in the full purchase history.
 */
internal class PurchaseHistoryDateHeaderListDataItem constructor(
        val formattedDate: String) : TicketHubListDataItem
