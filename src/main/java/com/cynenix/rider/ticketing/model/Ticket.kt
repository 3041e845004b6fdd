/*
 * Groups a ticket's line with its origin and destination.
 */
package com.cynenix.rider.ticketing.model

internal data class Ticket(
    val line: TicketLine,
    val origin: TicketOriginDest,
    val destination: TicketOriginDest
)
