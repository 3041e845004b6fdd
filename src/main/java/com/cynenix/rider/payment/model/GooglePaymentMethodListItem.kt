/*
 * A PaymentMethodListItem variant wrapping a Google PaymentMethod, compared by value.
 */
package com.cynenix.rider.payment.model

import com.cynenix.payment.model.PaymentMethod

data class GooglePaymentMethodListItem(
    val googlePaymentMethod: PaymentMethod
) : PaymentMethodListItem()
