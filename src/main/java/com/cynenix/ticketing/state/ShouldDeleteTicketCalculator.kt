/*
 * Marks a ticket for DELETE when the server flagged it for return, when its validTo time plus
 * gracePeriodSeconds has passed, or when its sunset time has passed. A null timestamp never
 * triggers its check.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

import org.threeten.bp.Instant

class ShouldDeleteTicketCalculator(var gracePeriodSeconds: Long) : TicketStateCalculator {
    override fun matchesState(ticket: TicketDataModel): Boolean {
        return shouldReturn(ticket) || isExpired(ticket) || isSunset(ticket)
    }

    private fun isSunset(ticket: TicketDataModel): Boolean {
        return ticket.sunsetDateTime != null && ticket.sunsetDateTime.compareTo(Instant.now()) < 0
    }

    private fun isExpired(ticket: TicketDataModel): Boolean {
        // The check is strictly past the grace end: validTo 12:00 with 300 seconds turns true only
        // after 12:05.
        return ticket.validToDateTime != null && ticket.validToDateTime.plusSeconds(gracePeriodSeconds).compareTo(Instant.now()) < 0
    }

    private fun shouldReturn(ticket: TicketDataModel): Boolean {
        return ticket.returnToServer == true
    }

    override fun state(ticket: TicketDataModel): String {
        return "DELETE"
    }
}
