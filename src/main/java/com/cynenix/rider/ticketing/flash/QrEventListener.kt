/*
 * Receives each size change that a tap makes.
 */
package com.cynenix.rider.ticketing.flash

/**
 * Told when the rider enlarges or shrinks a flash pass code.
 */
interface QrEventListener {
    fun onQrExpandedStateChanged(qrStateIsExpanded: Boolean)
}
