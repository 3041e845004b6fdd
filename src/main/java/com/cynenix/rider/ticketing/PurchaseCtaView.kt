/*
 * navigateToTicketSelection starts at products, while navigateToTicketPurchase goes straight to
 * checkout with the existing cart.
 */
package com.cynenix.rider.ticketing

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The "buy tickets" call to action on the ticket hub.
 */
interface PurchaseCtaView : CynenixBaseView {

    /**
     * Receives the configured style to colour the call to action.
     */
    fun applyStyle(style: Style)

    /** Opens product selection, the start of the buy flow. */
    fun navigateToTicketSelection()

    /** Opens the checkout with the cart as it is. */
    fun navigateToTicketPurchase()
}
