package com.cynenix.rider.purchase.network.responses

/**
 * Contains information related to a Purchase reply from the backend.
 */
data class PurchaseResponse(
        val purchase: PurchaseTicketsResponse
)
