package com.cynenix.rider.tickethub.model

/**
 * One row of the ticket hub or purchase history list; the adapter picks the row's view type from
 * its class.
 */
interface TicketHubListDataItem
