/*
 * Holds the name of a ticket origin or destination.
 */
package com.cynenix.rider.ticketing.model

internal data class TicketOriginDest(
    val name: String
)
