/*
 * Decides what the turndown button does by asking the manager for the current state each time it
 * is pressed.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.BaseBlockingPresenter
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.rider.turndown.TurndownState
import javax.inject.Inject

/**
 * Presenter of the turndown screen: the rider passes a warning (remembered for this run), but a
 * turndown that blocks at launch only lets them leave.
 */
class TurndownPresenter @Inject constructor(
    configurationManager: ConfigurationManager,
    private val turndownManager: TurndownManager
) : BaseBlockingPresenter<TurndownView>(configurationManager) {

    fun continueClicked() {
        // Only the app-disabled state closes the app; any other state lets the rider past.
        if (turndownManager.computeTurndownState() == TurndownState.APP_DISABLED_TURNDOWN) {
            view?.closeApp()
        } else {
            // Set before finishing, so the manager knows this run's warning was seen.
            turndownManager.hasWarningBeenShown = true
            view?.finishActivity()
        }
    }
}
