/*
 * Response payload whose addPaymentMethod field wraps the newly added payment method.
 */
package com.cynenix.payment.network.requests

class AddPaymentMethodResponse(
    val addPaymentMethod: AddPaymentMethodWrapper
)
