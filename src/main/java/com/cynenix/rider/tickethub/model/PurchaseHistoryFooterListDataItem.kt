package com.cynenix.rider.tickethub.model

/**
 * Last row of a purchase history: a link to more of it (the full list, or the history on the web).
 */
internal class PurchaseHistoryFooterListDataItem constructor(
        val footerText: CharSequence) : TicketHubListDataItem
