/*
 * List row that holds its ticket count as a string, with two texts.
 */
package com.cynenix.rider.tickethub.model

internal class RetrieveTicketsListDataItem constructor(
		var ticketCount: String,
		var text: String,
		var clickableText: String) : TicketHubListDataItem
