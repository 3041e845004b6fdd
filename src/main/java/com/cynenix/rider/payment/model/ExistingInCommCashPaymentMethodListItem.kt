/*
 * A PaymentMethodListItem variant wrapping an existing cash PaymentMethod, compared by value.
 */
package com.cynenix.rider.payment.model

import com.cynenix.payment.model.PaymentMethod

data class ExistingInCommCashPaymentMethodListItem(
    val cashPaymentMethod: PaymentMethod
) : PaymentMethodListItem()
