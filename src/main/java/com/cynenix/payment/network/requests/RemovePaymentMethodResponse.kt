package com.cynenix.payment.network.requests

/**
 * The removePaymentMethod field: whether the server removed the method.
 */
class RemovePaymentMethodResponse(
    val success: Boolean
)
