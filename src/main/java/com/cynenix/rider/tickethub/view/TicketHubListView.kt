/*
 * Driven by TicketHubListPresenter on the main thread. Calls are skipped while no view is
 * attached.
 */
package com.cynenix.rider.tickethub.view

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.ticketing.model.TicketDataModel

/**
 * The ticket hub: the rider's tickets by state, tickets to retrieve and a purchase history
 * preview.
 */
interface TicketHubListView : CynenixBaseView {

    fun applyStyle(style: Style)

    /**
     * Called once per emission, so one load can replace the rows twice: first with device data,
     * then with synced data.
     */
    fun updateTicketHubList(items: List<TicketHubListDataItem>)

    /** Asks the rider to confirm a first activation of [tickets]. */
    fun showFirstActivationDialog(tickets: List<TicketDataModel>)

    /** Shows [tickets] in the flash pass, together on one pass when [displayAsMultiRider]. */
    fun launchFlashPass(tickets: List<TicketDataModel>, displayAsMultiRider: Boolean)

    fun navigateToRetrieveTickets()

    fun navigateToPurchaseHistory()

    /**
     * Called only after the cart has been rewritten for buy again.
     */
    fun navigateToCheckout()
}
