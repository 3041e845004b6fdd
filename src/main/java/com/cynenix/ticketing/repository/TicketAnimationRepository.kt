package com.cynenix.ticketing.repository

import com.cynenix.security.ticket.model.TicketAnimation

/**
 * The security animations shown on active tickets.
 */
interface TicketAnimationRepository {

    /** Downloads the animations of [scope] that the device doesn't hold yet. */
    fun sync(scope: String)

    /**
     * The latest stored animation named [ticketAnimationName].
     *
     * @throws NoSuchElementException when none is stored
     */
    fun getAnimation(ticketAnimationName: String): TicketAnimation
}
