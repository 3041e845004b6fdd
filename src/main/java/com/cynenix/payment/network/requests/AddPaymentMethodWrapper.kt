/*
 * Wraps the single PaymentMethod returned by both the add and update mutations.
 */
package com.cynenix.payment.network.requests

import com.cynenix.payment.model.PaymentMethod

class AddPaymentMethodWrapper(
    val paymentMethod: PaymentMethod
)
