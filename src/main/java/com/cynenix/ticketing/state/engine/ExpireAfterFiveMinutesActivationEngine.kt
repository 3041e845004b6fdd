/*
 * Activation engine that ignores the ticket, business end of day and timezone, and returns the
 * current epoch second plus 300; for example, 1000 becomes 1300.
 */
package com.cynenix.ticketing.state.engine

import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.state.TicketActivationEngine

import java.util.concurrent.TimeUnit

class ExpireAfterFiveMinutesActivationEngine : TicketActivationEngine {
  override fun validTo(
    ticket: TicketDataModel,
    businessEndOfDay: String,
    timezone: String,
  ): Long? {
    val validFrom: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    return validFrom + TimeUnit.MINUTES.toSeconds(5)
  }
}
