/*
 * Holds a ticket line's name and icon value.
 */
package com.cynenix.rider.ticketing.model

internal data class TicketLine(
    val name: String,
    val icon: String
)
