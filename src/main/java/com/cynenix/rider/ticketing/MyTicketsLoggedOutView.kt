/*
 * Implemented by MyTicketsLoggedOutFragment. Each navigation starts a new activity from the host
 * activity.
 */
package com.cynenix.rider.ticketing

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * My tickets for a rider who isn't signed in: buy tickets, sign in or create an account.
 */
interface MyTicketsLoggedOutView : CynenixBaseView {

    /**
     * Writes the configured style into the data binding.
     */
    fun applyStyle(style: Style)

    fun startBuyTicketsFlow()

    /** Tells the rider that buying is turned off for now. */
    fun showPurchaseDisabled()

    fun navigateToSignIn()

    fun navigateToCreateAccount()

    /** Tells the rider that creating accounts is turned off for now. */
    fun showCreateAccountDisabled()
}
