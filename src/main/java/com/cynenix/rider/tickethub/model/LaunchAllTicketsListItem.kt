/*
 * Ticket hub list row that pairs one display string with a list of ticket models.
 */
package com.cynenix.rider.tickethub.model

import com.cynenix.ticketing.model.TicketDataModel

internal class LaunchAllTicketsListItem constructor(
        var displayText: String,
        var ticketsToLaunch: List<TicketDataModel>) : TicketHubListDataItem
