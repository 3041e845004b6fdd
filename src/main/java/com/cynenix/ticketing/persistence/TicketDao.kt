package com.cynenix.ticketing.persistence

import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting

/**
 * Local store of the tickets on this device, keyed by ticket id. Tickets are read back with their
 * properties and metadata but without their product.
 */
interface TicketDao {

    /** Every stored ticket. */
    fun getTickets(): List<TicketDataModel>

    /** The tickets in [status], in [sorting] order. */
    fun getByStatus(status: String, sorting: TicketSorting): List<TicketDataModel>

    /** The stored tickets among [ticketIds]. */
    fun getByTicketIds(ticketIds: List<String>): List<TicketDataModel>

    /** How many tickets are in [status]. */
    fun countByStatus(status: String): Int

    /** Stores [tickets], replacing any stored ticket with the same id, in one transaction. */
    fun save(tickets: List<TicketDataModel>)

    /** Removes the tickets with these ids. */
    fun delete(ticketIds: List<String>)

    /** Removes every ticket in [status]. */
    fun deleteByStatus(status: String)
}
