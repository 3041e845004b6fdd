/*
 * Animations are saved one at a time, read all together or looked up by name with a nullable
 * result; delete takes no argument.
 */
package com.cynenix.ticketing.persistence

import com.cynenix.security.ticket.model.TicketAnimation

/**
 * Local store of the security animations shown on active tickets.
 */
interface TicketAnimationDao {

    fun save(ticketAnimation: TicketAnimation): TicketAnimation

    /** The strings that name the stored animations, sent so the server leaves them out. */
    fun getIgnoreStrings(): List<String>

    fun delete()

    fun getTicketAnimations(): List<TicketAnimation>

    fun getTicketAnimation(ticketAnimationName: String): TicketAnimation?
}
