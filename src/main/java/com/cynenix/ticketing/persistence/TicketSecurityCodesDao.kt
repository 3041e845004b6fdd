/*
 * Codes are read as one list, saved in batches, and removed by passing the very codes to purge.
 */
package com.cynenix.ticketing.persistence

import com.cynenix.ticketing.model.SecurityCode

/**
 * Local store of the rotating security codes shown on active tickets.
 */
interface TicketSecurityCodesDao {

    fun get(): List<SecurityCode>

    fun purge(codes: List<SecurityCode>)

    fun save(codes: List<SecurityCode>)
}
