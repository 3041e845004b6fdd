/*
 * Contract each state rule implements; DependencyConstraintCalculator, for one, matches tickets
 * and names UNAVAILABLE.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel

/**
 * One rule of the ticket state chain: whether a ticket is in this calculator's state, and the
 * state's name.
 */
interface TicketStateCalculator {
    fun matchesState(ticket: TicketDataModel): Boolean

    fun state(ticket: TicketDataModel): String
}
