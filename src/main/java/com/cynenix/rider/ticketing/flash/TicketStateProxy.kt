package com.cynenix.rider.ticketing.flash

/**
 * Remembers, per ticket id, whether its code was left enlarged, so a rebound page keeps it.
 */
interface TicketStateProxy {

    /** The remembered state of [ticketId]'s code; null when none was remembered. */
    fun getQrExpandedStateOrNull(ticketId: String?): Boolean?

    fun putQrExpandedState(qrStateIsExpanded: Boolean, ticketId: String)
}
