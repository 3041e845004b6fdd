/*
 * Declares the ticket store the app reads and changes. DefaultTicketRepository implements it,
 * working out states on read and syncing with the account.
 */
package com.cynenix.ticketing.repository

import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting

/**
 * The rider's tickets: the cart (TRANSIENT), the tickets on this device with their current state
 * (STORED, ACTIVE, EXPIRED, UNAVAILABLE) and those held elsewhere (RETRIEVABLE, UNRETRIEVABLE).
 * "Grouped" maps are keyed by the tickets' group key, so equal tickets list together.
 */
interface TicketRepository {

    /** Puts [tickets] in the cart. */
    fun saveTransient(tickets: List<TicketDataModel>)

    /** Stores [tickets] in [status] (e.g. bought tickets as STORED). */
    fun saveAllWithStatus(tickets: List<TicketDataModel>, status: String)

    /**
     * Removes the tickets whose saved status is [status]; in DefaultTicketRepository the state
     * worked out on read plays no part.
     */
    fun deleteByStatus(status: String)

    /**
     * Removes the tickets with these ids, whatever their status.
     */
    fun delete(ticketIds: List<String>)

    /** The tickets now in [status], in [sorting] order. */
    fun getByStatus(status: String, sorting: TicketSorting): List<TicketDataModel>

    /** [getByStatus] grouped by group key, groups in the order of their first ticket. */
    fun getGroupedAndByStatus(status: String, sorting: TicketSorting): Map<String, List<TicketDataModel>>

    /** For each status asked, its tickets grouped by group key, each sorted as asked. */
    fun byStatusAndKey(sortingByStatus: Map<String, TicketSorting>): Map<String, Map<String, List<TicketDataModel>>>

    /**
     * The stored tickets with these ids, each with its catalog product attached; their status is
     * the saved one, not a worked-out state.
     */
    fun getByTicketIds(ticketIds: List<String>): List<TicketDataModel>

    /**
     * How many tickets sit in the cart.
     */
    fun getTransientTicketsCount(): Int

    /**
     * The catalog product with [productId], or null when the id is null or the catalog has no such
     * product.
     */
    fun lookupProductForTicket(productId: String?): ProductDataModel?

    /** Activates the ticket: valid from now until the catalog's expiration rules say. */
    fun activateTicket(ticketId: String, businessEndOfDay: String, timezone: String)

    /** The hash of the account's ticket list at the last sync; null before the first. */
    fun ticketListContextHash(): String?

    /** Brings the tickets in line with the account's; true when the server answered. */
    fun sync(appId: String): Boolean

    /** Asks the server to release every ticket held on other devices; true when it did. */
    fun markAllRemoteTicketsAsRetrievable(appId: String): Boolean
}
