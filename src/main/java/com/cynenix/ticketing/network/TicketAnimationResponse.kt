/*
 * Wraps a list of TicketAnimation values in one ticketAnimations property.
 */
package com.cynenix.ticketing.network

import com.cynenix.security.ticket.model.TicketAnimation

data class TicketAnimationResponse(
    val ticketAnimations: List<TicketAnimation>)
