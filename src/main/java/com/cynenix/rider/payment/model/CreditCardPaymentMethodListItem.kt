/*
 * A PaymentMethodListItem variant wrapping one credit card PaymentMethod, compared by value.
 */
package com.cynenix.rider.payment.model

import com.cynenix.payment.model.PaymentMethod

data class CreditCardPaymentMethodListItem(
    val creditCardPaymentMethod: PaymentMethod
) : PaymentMethodListItem()
