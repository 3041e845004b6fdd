/*
 * Response payload carrying the paymentToken string from the PaymentToken query.
 */
package com.cynenix.payment.network.requests

class PaymentTokenResponse(
    val paymentToken: String
)
