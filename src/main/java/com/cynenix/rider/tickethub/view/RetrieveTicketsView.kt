/*
 * Driven by RetrieveTicketsPresenter on the main thread. The presenter pairs
 * toggleLoadingView(true) with a false on both outcomes.
 */
package com.cynenix.rider.tickethub.view

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.ticketing.model.TicketDataModel

/**
 * The screen that moves the tickets bought on another device to this one.
 */
interface RetrieveTicketsView : CynenixBaseView {

    fun applyStyle(style: Style)

    fun initializeAdapter(style: Style)

    /** Shows the stacks of tickets: retrievable ones first, then those held by another device. */
    fun updateRetrievableTickets(ticketsToRetrieve: List<List<TicketDataModel>>)

    /** Asks the rider to confirm moving the tickets. */
    fun showRetrieveModal()

    fun toggleLoadingView(shouldDisplay: Boolean)

    /**
     * Takes a string resource id. The presenter passes the generic network error title.
     */
    fun showError(messageId: Int)

    /**
     * Takes literal text instead of a resource.
     */
    fun showError(message: String)

    /** Ends the screen, telling the caller whether the tickets were moved. */
    fun notifyRetrieveTicketsStatus(retrievalCallWasSuccessful: Boolean)

    fun cancel()
}
