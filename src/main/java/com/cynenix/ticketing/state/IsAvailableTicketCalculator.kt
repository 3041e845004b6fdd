/*
 * Matches every ticket unconditionally and reports STORED, whatever the ticket contains.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

class IsAvailableTicketCalculator: TicketStateCalculator{
  override fun matchesState(ticket: TicketDataModel): Boolean {
    return true
  }

  override fun state(ticket: TicketDataModel): String {
    return "STORED"
  }


}
