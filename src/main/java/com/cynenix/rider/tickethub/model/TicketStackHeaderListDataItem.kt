/*
 * Stack header row whose badgeCount is a String, so callers pass the count already formatted.
 */
package com.cynenix.rider.tickethub.model

import com.cynenix.rider.ticketing.model.TicketDataLookup

internal class TicketStackHeaderListDataItem constructor(
		var badgeCount: String,
		var headerText: String,
		var ticketDataLookup: TicketDataLookup) : TicketHubListDataItem
