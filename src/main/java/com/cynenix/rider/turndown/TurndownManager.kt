/*
 * Answers, from the turndown configuration, what stage the app is at and which features are off.
 * hasWarningBeenShown is the one value callers write.
 */
package com.cynenix.rider.turndown

/**
 * Tells how far the configured turndown of the app has gone, and what it disables.
 */
interface TurndownManager {

    /** Whether the turndown warning was shown in this run. */
    var hasWarningBeenShown: Boolean

    val isCreateAccountDisabled: Boolean

    val isPurchaseDisabled: Boolean

    fun computeTurndownState(): TurndownState

    fun shouldBlockOnAppStartUp(): Boolean
}
