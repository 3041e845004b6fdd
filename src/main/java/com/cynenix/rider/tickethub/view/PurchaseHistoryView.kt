/*
 * Driven by PurchaseHistoryPresenter, which calls it on the main thread and skips the calls while
 * no view is attached.
 */
package com.cynenix.rider.tickethub.view

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.tickethub.model.TicketHubListDataItem

/**
 * The full purchase history screen.
 */
interface PurchaseHistoryView : CynenixBaseView {

    /**
     * Called on every resume with the configured style.
     */
    fun applyStyle(style: Style)

    /** Shows the history rows: date headers, purchases and the footer link. */
    fun updatePurchaseHistory(ticketHubListData: List<TicketHubListDataItem>)

    /** Opens checkout with the cart "buy again" filled. */
    fun navigateToCheckout()

    /** Opens [url] in the in-app browser under the title [titleResId]. */
    fun openWebView(titleResId: Int, url: String)
}
