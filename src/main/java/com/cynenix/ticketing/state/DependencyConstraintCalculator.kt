/*
 * Looks up the ticket's product in CatalogDao and compares its dependency names with the ones the
 * catalog defines. matchesState also writes the unavailable message onto the ticket when it
 * matches.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.CatalogDao

import javax.inject.Inject

/**
 * Holds back a ticket whose product depends on a dependency the stored catalog doesn't define:
 * without it the dependency can't be checked, so the ticket is UNAVAILABLE with the generic
 * message until a catalog that defines it arrives.
 */
class DependencyConstraintCalculator @Inject constructor(
    private val catalogDao: CatalogDao
) : TicketStateCalculator {

    override fun matchesState(ticket: TicketDataModel): Boolean {
        // A ticket with no product id, a product missing from the catalog, or a product with no
        // dependencies never matches.
        val productId = ticket.productId ?: return false
        val required = catalogDao.getProductById(productId)?.dependencies.orEmpty()
        if (required.isEmpty()) return false
        val known = catalogDao.getDependencies().map { it.name }.toSet()
        // Example: required a and b with only a defined gives true and sets the message.
        val undefined = required.any { it !in known }
        if (undefined) ticket.unavailableMessage = UNAVAILABLE_MESSAGE
        return undefined
    }

    override fun state(ticket: TicketDataModel): String = "UNAVAILABLE"

    private companion object {
        const val UNAVAILABLE_MESSAGE = "ra_tickethub_ticket_unavailable_message"
    }
}
