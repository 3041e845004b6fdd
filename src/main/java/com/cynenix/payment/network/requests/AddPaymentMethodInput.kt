/*
 * Holds the fields sent as the paymentMethodInput variable of AddPaymentMethodRequest.
 */
package com.cynenix.payment.network.requests

import com.cynenix.payment.model.PaymentProcessor

class AddPaymentMethodInput(
    val token: String,
    val processor: PaymentProcessor,
    val nickname: String?
)
