/*
 * Update mutation response that reuses AddPaymentMethodWrapper for its single paymentMethod field.
 */
package com.cynenix.payment.network.requests

class UpdatePaymentMethodResponse(
    val updatePaymentMethod: AddPaymentMethodWrapper
)
