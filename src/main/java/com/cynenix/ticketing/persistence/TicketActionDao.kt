/*
 * Each stored action carries a synced flag that markSynced sets and actionsBySyncFlag filters on,
 * so pending and already sent actions can be read apart.
 */
package com.cynenix.ticketing.persistence

import com.cynenix.ticketing.model.TicketAction

/**
 * Local store of what was done to tickets (such as activations), kept until sent to the server.
 */
interface TicketActionDao {

    /** True when [action] was recorded for [ticketId]. */
    fun actionExists(ticketId: String, action: String): Boolean

    fun markSynced(actions: List<TicketAction>)

    fun actionsBySyncFlag(synced: Boolean): List<TicketAction>

    fun deleteAction(actions: List<TicketAction>)

    fun deleteAllActions()

    fun save(actions: List<TicketAction>)

    fun actions(): List<TicketAction>
}
