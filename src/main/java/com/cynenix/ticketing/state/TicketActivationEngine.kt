package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

/**
 * Decides how long a ticket activated now stays valid.
 */
interface TicketActivationEngine {
    /**
     * The end of validity, in epoch seconds, of [ticket] activated now; null when no rule sets
     * one. [businessEndOfDay] ("HH:mm") and [timezone] are the catalog's.
     */
    fun validTo(ticket: TicketDataModel, businessEndOfDay: String, timezone: String): Long?
}
