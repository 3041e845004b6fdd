/*
 * Matches tickets whose status is TRANSIENT, RETRIEVABLE or UNRETRIEVABLE and reports that same
 * status, or TRANSIENT when status is null.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

class IsNopStateCalculator: TicketStateCalculator{
  override fun matchesState(ticket: TicketDataModel): Boolean {
    return ticket.status == "TRANSIENT" ||
        ticket.status == "RETRIEVABLE" ||
        ticket.status == "UNRETRIEVABLE"
  }

  override fun state(ticket: TicketDataModel): String {
    return ticket.status ?: "TRANSIENT"
  }


}
