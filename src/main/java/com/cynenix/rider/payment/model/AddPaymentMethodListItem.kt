/*
 * A PaymentMethodListItem variant holding only whether more payment methods can be added.
 */
package com.cynenix.rider.payment.model

data class AddPaymentMethodListItem(
    val canAddMorePaymentMethods: Boolean
) : PaymentMethodListItem()
