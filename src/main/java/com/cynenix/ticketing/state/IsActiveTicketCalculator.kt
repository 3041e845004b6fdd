/*
 * Reports ACTIVE when the current instant lies within the ticket's validity window, with both
 * bounds inclusive. A ticket missing either bound never matches.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

import org.threeten.bp.Instant

class IsActiveTicketCalculator: TicketStateCalculator{
  override fun matchesState(ticket: TicketDataModel): Boolean {
    return ticket.validFromDateTime != null &&
        ticket.validToDateTime != null &&
        Instant.now().compareTo(ticket.validFromDateTime) >= 0 &&
        Instant.now().compareTo(ticket.validToDateTime) <= 0
  }

  override fun state(ticket: TicketDataModel): String {
    return "ACTIVE"
  }


}
