/*
 * Ticket hub list row that carries two display strings, top and bottom.
 */
package com.cynenix.rider.tickethub.model

internal class NoTicketsListDataItem constructor(
		var displayTextTop: String,
		var displayTextBottom: String) : TicketHubListDataItem
