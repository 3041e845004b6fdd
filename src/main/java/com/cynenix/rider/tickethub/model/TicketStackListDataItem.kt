package com.cynenix.rider.tickethub.model

import com.cynenix.configuration.model.Layout
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ticketing.model.TicketDataModel

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Ticket stack row; ticketCount defaults to 0 and tickets to empty independently, so the two need
 * not agree. shouldAnimate is an AtomicBoolean so holders of this item share one mutable
 * flag.
 */
internal class TicketStackListDataItem constructor(
		var ticketDataLookup: TicketDataLookup,
		var ticketState: TicketStackStates,
		var ticketLayout: Layout? = null,
		var ticketCount: Int = 0,
		var tickets: List<TicketDataModel> = emptyList(),
        var shouldAnimate: AtomicBoolean) : TicketHubListDataItem
