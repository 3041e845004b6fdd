/*
 * Callback bound to the full-page input view of input nodes.
 */
package com.cynenix.ticketing.selection.ui

/**
 * Told when the rider submits the value of an input node.
 */
interface OnInputValueSubmitted {
    fun menuNodeInputEntered(inputValue: String)
}
