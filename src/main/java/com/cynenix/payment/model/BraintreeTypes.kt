/*
 * Plain constants with no attached value: card, PayPal and Google Pay.
 */
package com.cynenix.payment.model

/**
 * The kinds of Braintree payment method, told apart by [PaymentMethod.getBraintreeType].
 */
enum class BraintreeTypes {
    CREDIT_CARD,
    PAYPAL,
    GOOGLE_PAY
}
