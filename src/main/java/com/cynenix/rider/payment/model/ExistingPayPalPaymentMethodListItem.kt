/*
 * A PaymentMethodListItem variant wrapping an existing PayPal PaymentMethod, compared by value.
 */
package com.cynenix.rider.payment.model

import com.cynenix.payment.model.PaymentMethod

data class ExistingPayPalPaymentMethodListItem(
    val paypalPaymentMethod: PaymentMethod
) : PaymentMethodListItem()
