package com.cynenix.ticketing.payload

import com.cynenix.ticketing.model.TicketDataModel

/**
 * Builds the barcode payload that shows one or more tickets to an inspector.
 */
interface TicketPayloadGenerator {
    /** The payload of [tickets]; [phoneHomeTime] is when the device last reached the server (s). */
    fun generatePayload(tickets: List<TicketDataModel>, phoneHomeTime: Long): String
}
