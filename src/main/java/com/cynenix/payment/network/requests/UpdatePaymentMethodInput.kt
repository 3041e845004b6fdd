/*
 * Fields sent as updatePaymentMethodInput; id and token may be null, processor may not.
 */
package com.cynenix.payment.network.requests

import com.cynenix.payment.model.PaymentProcessor

class UpdatePaymentMethodInput(
    val id: String?,
    val token: String?,
    val processor: PaymentProcessor,
    val nickname: String?
)
