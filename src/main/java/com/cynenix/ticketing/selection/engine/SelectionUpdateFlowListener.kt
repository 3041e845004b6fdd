package com.cynenix.ticketing.selection.engine

/**
 * Follows the rider's way through the menu, for the screen that hosts the selection.
 */
interface SelectionUpdateFlowListener {
    /** A step was chosen and another one follows. */
    fun onNextMenuItemSelectionMade()

    /** The rider went back a step. */
    fun backPressed()

    /** The menu can't be walked any further; [errorDescription] says why when known. */
    fun onUnrecoverableErrorEncountered(errorDescription: String?)
}
