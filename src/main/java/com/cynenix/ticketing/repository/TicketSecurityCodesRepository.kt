package com.cynenix.ticketing.repository

import com.cynenix.ticketing.model.SecurityCode

/**
 * The agency's rotating security codes, shown on active tickets.
 */
interface TicketSecurityCodesRepository {

    /** The stored code valid now (the one expiring soonest), or null. */
    fun getCurrentSecurityCode(): SecurityCode?

    /** Removes the stored codes that have expired. */
    fun purgeOldCodes()

    /** Downloads the codes of [scope] for the coming days. */
    fun syncFutureSecurityCodes(scope: String)
}
