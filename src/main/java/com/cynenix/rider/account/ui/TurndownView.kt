package com.cynenix.rider.account.ui

import com.cynenix.rider.security.BaseBlockingView

/**
 * The screen of the app's turndown: a warning the rider may pass, or the end of the app.
 */
interface TurndownView : BaseBlockingView {

    /** Closes this screen, back to where the app was going. */
    fun finishActivity()

    /** Leaves the app: it is turned down for good. */
    fun closeApp()
}
