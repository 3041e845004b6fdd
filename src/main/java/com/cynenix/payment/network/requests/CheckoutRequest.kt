/*
 * Pairs a BigDecimal checkout amount with a payment method nonce string.
 */
package com.cynenix.payment.network.requests

import java.math.BigDecimal

data class CheckoutRequest(
    val amount: BigDecimal,
    val paymentMethodNonce: String
)
