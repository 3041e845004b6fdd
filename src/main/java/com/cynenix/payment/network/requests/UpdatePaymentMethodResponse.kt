package com.cynenix.payment.network.requests

import com.cynenix.payment.model.PaymentMethod

/**
 * Matches the updatePaymentMethod field of the mutation result.
 */
class UpdatePaymentMethodResponse(
    val updatePaymentMethod: PaymentMethod
)
