package com.cynenix.ticketing.repository

/**
 * When the tickets stored on this device last changed, for spotting a clock set back.
 */
interface TicketEditRepository {
    /** Epoch milliseconds of the latest ticket change seen; 0 before any. */
    fun getLastTicketEditTime(): Long
}
