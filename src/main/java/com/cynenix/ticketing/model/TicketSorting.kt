/*
 * Each constant pairs a ticket time with a direction, and comparator turns that pair into the
 * ordering SqliteTicketDao.getByStatus applies in memory.
 */
package com.cynenix.ticketing.model

import org.threeten.bp.Instant

/**
 * Orders in which stored tickets are listed. Tickets lacking the sorted time come last.
 */
enum class TicketSorting(private val time: (TicketDataModel) -> Instant?, private val latestFirst: Boolean) {
    ADDED_DATE_DESC({ it.addedDateTime }, true),
    SUNSET_DATE_ASC({ it.sunsetDateTime }, false),
    SUNSET_DATE_DESC({ it.sunsetDateTime }, true),
    VALID_TO_DATE_ASC({ it.validToDateTime }, false);

    /** Compares tickets in this order. */
    fun comparator(): Comparator<TicketDataModel> =
        compareBy(if (latestFirst) nullsLast(reverseOrder()) else nullsLast()) { ticket: TicketDataModel -> time(ticket) }
}
