/*
 * Asks the rules engine whether the ticket's product activations allow activation now, together
 * with the catalog's activations, the current epoch seconds and the default time zone id. A
 * refusal makes the ticket match as UNAVAILABLE.
 */
package com.cynenix.ticketing.state

import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketrules.RuleException
import com.cynenix.ticketrules.RulesEngine

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class IsUnavailableTicketCalculator @Inject constructor(private val rulesEngine: RulesEngine,
                                                        private val catalogDao: CatalogDao
): TicketStateCalculator{
  override fun matchesState(ticket: TicketDataModel): Boolean {

    val activations = ticket.product?.activations.orEmpty()
    val productActivations = catalogDao.getActivations()
    // Starts true, so when RuleException is thrown the ticket still matches as unavailable.
    var isFunctionCallSuccessfull = true

    try {
      isFunctionCallSuccessfull = !rulesEngine.canActivateFunction(
          activations,
          productActivations,
          TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
          TimeZone.getDefault().id.orEmpty()
      )
    } catch (e : RuleException){
        // The exception's first invalid message slug is stored on the ticket, or a default slug
        // when the exception carries none.
        ticket.unavailableMessage = if(e.invalidMessageSlugs.isNotEmpty())
          e.invalidMessageSlugs.first()
        else
          "ra_tickethub_ticket_unavailable_message"
    }

    return isFunctionCallSuccessfull
  }

  override fun state(ticket: TicketDataModel): String {
    return "UNAVAILABLE"
  }


}
