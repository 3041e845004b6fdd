package com.cynenix.payment.network.requests

/**
 * Sent as the RemovePaymentInput variable of the RemovePaymentMethod mutation.
 */
class RemovePaymentInput(
    val id: String
)
