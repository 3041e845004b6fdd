/*
 * Computes when a ticket stops being valid. It passes the product's expiration settings, every
 * catalog expiration rule and the current time in epoch seconds to the rules engine. When the
 * ticket has no product or no expirations, it returns null without reading the catalog.
 */
package com.cynenix.ticketing.state.engine

import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.state.TicketActivationEngine
import com.cynenix.ticketrules.RulesEngine
import com.cynenix.ticketrules.model.ExpirationRule

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DefaultTicketActivationEngine @Inject constructor(
  val rulesEngine: RulesEngine,
  val catalogDao: CatalogDao,
) : TicketActivationEngine {

  override fun validTo(
    ticket: TicketDataModel,
    businessEndOfDay: String,
    timezone: String,
  ): Long? {
    return ticket.product?.expirations?.let { expirations ->
      val expirationList = catalogDao.expirations.map {
        ExpirationRule(
          it.rule,
          it.type,
          it.minutes,
          it.date,
          it.start,
          it.end,
        )
      }
      rulesEngine.computeExpirationDate(
        expirations,
        expirationList,
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
        businessEndOfDay,
        timezone,
      )
    }
  }
}
