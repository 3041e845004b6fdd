/*
 * Unlike TicketPayloadGenerator, which builds one format synchronously, this contract picks the
 * format from layout configs that may be null and delivers the payload as a Single.
 */
package com.cynenix.ticketing.payload

import com.cynenix.configuration.model.TicketLayoutConfig
import com.cynenix.ticketing.model.TicketDataModel
import io.reactivex.Single

/**
 * Builds tickets' barcode payload in the format their ticket layout asks for.
 */
interface TicketPayloadFactory {
    fun generatePayload(
        tickets: List<TicketDataModel>,
        ticketLayoutConfigs: List<TicketLayoutConfig>?,
        phoneHomeTime: Long
    ): Single<String>
}
