/*
 * Response payload holding the list of payment methods returned by the PaymentMethods query.
 */
package com.cynenix.payment.network.requests

import com.cynenix.payment.model.PaymentMethod

class GetPaymentMethodsResponse(
    val paymentMethods: List<PaymentMethod>
)
