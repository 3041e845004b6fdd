/*
 * Decides whether a ticket is UNAVAILABLE because its product's dependencies are unmet. The
 * catalog DAO supplies the product's required dependencies and the full dependency list, and the
 * ticket DAO supplies the active tickets whose product ids are collected. All of these go to the
 * rules engine with the current epoch seconds and the default time zone id. A refused check makes
 * the ticket match.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.common.getActiveTicketsForDependencyCalculation
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.persistence.TicketDao
import com.cynenix.ticketrules.MeetDependencyException
import com.cynenix.ticketrules.RulesEngine
import com.cynenix.ticketrules.model.TicketsToVerify

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class MeetsDependencyCalculator @Inject constructor(
    private val rulesEngine: RulesEngine,
    private val ticketDao: TicketDao,
    private val catalogDao: CatalogDao

) : TicketStateCalculator {
    override fun matchesState(ticket: TicketDataModel): Boolean {
        val ticketsToVerify: MutableList<TicketsToVerify> = mutableListOf()
        val securableUids: MutableList<String> = mutableListOf()
        // Starts true, so a thrown MeetDependencyException leaves the ticket matching as
        // unavailable.
        var unsuccessfulRuleValidation = true

        // A product without dependencies never makes the ticket unavailable
        ticket.productId?.let { productId ->
            val requiredDependencies = catalogDao.getProductById(productId)?.dependencies.orEmpty()
            if (requiredDependencies.isEmpty()) return false
            ticketsToVerify.add(TicketsToVerify(productId, requiredDependencies))
        }

        // A ticket with a null productId skips the block above, so it reaches this point and the
        // engine is called with an empty ticketsToVerify list.
        val dependencies = catalogDao.getDependencies()

        val activeTickets: List<TicketDataModel> = getActiveTicketsForDependencyCalculation(ticketDao)


        // Active tickets with a null productId contribute nothing to securableUids.
        activeTickets.forEach { activeTicket ->
            activeTicket.productId?.let {
                securableUids.add(it)
            }
        }

        try {
            unsuccessfulRuleValidation = !rulesEngine.meetDependenciesFunction(
                    securableUids,
                    ticketsToVerify,
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                    dependencies,
                TimeZone.getDefault().id.orEmpty())
        } catch (e: MeetDependencyException) {
            // Only the first invalid message slug from the exception is stored on the ticket.
            ticket.unavailableMessage = e.invalidMessageSlug.first().invalidMessageSlug
        }
        return unsuccessfulRuleValidation
    }

    override fun state(ticket: TicketDataModel): String = "UNAVAILABLE"
}
