/*
 * Drives a ticket-purchase prompt: each resume restyles the view from the current rider-app
 * configuration, trackView records a screen event, and a buy click records its event and then
 * opens ticket selection.
 */
package com.cynenix.rider.ticketing

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents.SCREEN_TICKET_HUB
import com.cynenix.rider.eventtracking.events.MobilityAppEvents.TICKET_HUB_BUY

import javax.inject.Inject

class PurchaseCtaPresenter @Inject constructor(
    val configurationManager: ConfigurationManager
) : CynenixBasePresenter<PurchaseCtaView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    fun trackView() {
        SCREEN_TICKET_HUB.track()
    }

    fun buyTicketsClicked() {
        TICKET_HUB_BUY.track()
        // The event is tracked first, so it is recorded even when no view is attached.
        view?.navigateToTicketSelection()
    }
}
