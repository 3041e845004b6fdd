package com.cynenix.rider.purchase.network.responses

import com.cynenix.ticketing.model.TicketDataModel

/**
 * Contains information related to a Purchase reply from the backend.
 */
data class PurchaseTicketsResponse(
        val success: Boolean,
        val tickets: List<TicketDataModel>
)
