/*
 * Applies a ticket layout configuration to a TicketStack view, using only the first ticket in
 * ticketList. Components and the accessibility description are built by a TicketLayoutConfigParser
 * that shares the adapter's TicketDataLookup. updateExistingStack reruns this step, by default
 * with the stored layout. generateUnavailableMessage gives text only when the first ticket's
 * status is "UNAVAILABLE". A future start date yields a formatted "until" phrase, which is also
 * stored on the ticket. Otherwise the ticket's stored message is used as a phrase key.
 */
package com.cynenix.rider.ticketing.model

import com.cynenix.configuration.model.Layout
import com.cynenix.phrase.common.formatDate
import com.cynenix.rider.common.ui.TicketLayoutConfigParser
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TicketStack
import org.threeten.bp.Instant

internal class TicketStackAdapter constructor(
    val ticketDataLookup: TicketDataLookup,
    val fontProvider: FontProvider,
    val ticketStack: TicketStack,
    var ticketLayout: Layout?,
    var ticketList: List<TicketDataModel>?
) {
    /**
     * The parser is built once per adapter and reuses the same ticketDataLookup.
     */
    private val ticketLayoutConfigParser: TicketLayoutConfigParser = TicketLayoutConfigParser(
        ticketDataLookup
    )

    /**
     * Update Ticket UI when an attribute changes
     * @param ticketLayout Ticket Layout configuration to apply
     */
    fun updateExistingStack(ticketLayout: Layout? = this.ticketLayout) {
        // The default reads the ticketLayout property at call time; an explicit null is passed on
        // to the parser as null.
        adaptToTicketStack(ticketLayout)
    }

    private fun adaptToTicketStack(
        ticketLayout: Layout?
    ): TicketStack {
        // A null or empty ticket list leaves the stack untouched.
        val ticketMaybeNull: TicketDataModel? = ticketList?.getOrNull(0)
        if (ticketMaybeNull != null) {
            // Inside apply, context resolves against ticketStack; components are set before the
            // content description.
            ticketStack.apply {
                setTicketComponents(
                    ticketLayoutConfigParser.getTicketLayoutComponents(
                        context,
                        ticketLayout,
                        ticketMaybeNull
                    )
                )
                setTopContainerContentDescription(
                    ticketLayoutConfigParser.getAccessibilityDescriptionForTicketLayout(
                        ticketDataModel = ticketMaybeNull,
                        ticketLayout = ticketLayout
                    )
                )
            }
        }

        return ticketStack
    }

    fun generateUnavailableMessage(): String? {
        // Check if ticket is unavailable (either no ticket or unavailable ticket).
        val unavailableTicket = ticketList?.firstOrNull()
        // When there is no first ticket, the safe call makes status null, which differs from
        // "UNAVAILABLE", so the result is null.
        return when {
            unavailableTicket?.status != "UNAVAILABLE" -> {
                null
            }
            else -> if (unavailableTicket?.validFromDateTime?.isAfter(Instant.now()) == true) {
                // If the date format phrase is missing, null is passed to format; if the until
                // phrase is missing, null is stored and returned.
                val unavailableMessage = ticketDataLookup.lookupPhrase(
                    "ra_tickethub_ticket_unavailable_until_format"
                )?.format(
                    unavailableTicket.validFromDateTime?.let { validFromDate ->
                        ticketDataLookup.lookupPhrase(
                            "ra_date_format_numeric"
                        )?.let { dateFormat ->
                            formatDate(
                                validFromDate,
                                dateFormat
                            )
                        }
                    }
                )

                // The stored message is already formatted and is returned as is, unlike the
                // branch for tickets without a future start.
                unavailableTicket.unavailableMessage = unavailableMessage
                // Set unavailableMessage in the TicketDataModel object here and
                // return it below.

                unavailableMessage
            } else {
                // A null stored message gives null without any lookup.
                unavailableTicket.unavailableMessage?.let {
                    ticketDataLookup.lookupPhrase(it)
                }
            }
        }
    }
}
