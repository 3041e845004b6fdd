/*
 * Reports EXPIRED while the current instant falls between the ticket's validTo time and that time
 * plus gracePeriodSeconds, with both ends inclusive. For example, validTo 12:00 with 300 seconds
 * matches from 12:00 through 12:05.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

import org.threeten.bp.Instant

class IsExpiredCalculator(var gracePeriodSeconds: Long): TicketStateCalculator{
  override fun matchesState(ticket: TicketDataModel): Boolean {
    return (ticket.validToDateTime != null) &&
        Instant.now().compareTo(ticket.validToDateTime) >=0 &&
        Instant.now().compareTo(ticket.validToDateTime.plusSeconds(this.gracePeriodSeconds)) <= 0
  }

  override fun state(ticket: TicketDataModel): String {
    return "EXPIRED"
  }


}
