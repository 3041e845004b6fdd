/*
 * A PaymentMethodListItem variant wrapping an existing smart benefits PaymentMethod, compared by
 * value.
 */
package com.cynenix.rider.payment.model

import com.cynenix.payment.model.PaymentMethod

data class ExistingSmartBenefitsPaymentMethodListItem(
    val smartBenefitsPaymentMethod: PaymentMethod
) : PaymentMethodListItem()
