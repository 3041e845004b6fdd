/*
 * Resolves a ticket's state string by asking an ordered chain of calculators and taking the answer
 * of the first one that matches. The grace period lives here, and its setter pushes each new value
 * into the delete and expiry calculators, so callers should change it through this class.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

import javax.inject.Inject

class TicketStateManager @Inject constructor(
  val isUnavailableTicketCalculator: IsUnavailableTicketCalculator,
  meetsDependencyCalculator: MeetsDependencyCalculator,
  dependencyConstraintCalculator: DependencyConstraintCalculator
) {

  var gracePeriodInSeconds = 0L
    set(value) {
      field = value
      shouldDeleteTicketCalculator.gracePeriodSeconds = value
      isExpiredCalculator.gracePeriodSeconds = value
    }

  val shouldDeleteTicketCalculator: ShouldDeleteTicketCalculator =
    ShouldDeleteTicketCalculator(gracePeriodInSeconds)

  val isExpiredCalculator: IsExpiredCalculator =
    IsExpiredCalculator(gracePeriodInSeconds)

  /**
   * The order is significant because the first match wins: the no-op, delete and expiry checks
   * take precedence over the dependency, active and availability checks. The delete and expiry
   * entries are the same instances as the fields above, so grace-period updates reach the list.
   */
  val ticketStateCalculators: List<TicketStateCalculator> = listOf(
    IsNopStateCalculator(),
    shouldDeleteTicketCalculator,
    isExpiredCalculator,
    dependencyConstraintCalculator,
    meetsDependencyCalculator,
    IsActiveTicketCalculator(),
    isUnavailableTicketCalculator,
    IsAvailableTicketCalculator(),
  )

  /**
   * Returns the state reported by the first calculator that matches the ticket,
   * falling back to the ticket's own status and then to TRANSIENT.
   */
  fun ticketState(ticket: TicketDataModel): String =
    ticketStateCalculators.firstOrNull { it.matchesState(ticket) }
      ?.state(ticket) ?: ticket.status ?: "TRANSIENT"
}
