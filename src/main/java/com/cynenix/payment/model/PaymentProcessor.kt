/*
 * Keep each value equal to its constant's name: valueOf throws IllegalArgumentException for a
 * stored name that no constant has.
 */
package com.cynenix.payment.model

/**
 * The processor that holds a payment method. [value] is the name stored in SQLite and sent to the
 * server; it equals the constant's name, so `valueOf` reads it back.
 */
enum class PaymentProcessor(val value: String) {
    BRAINTREE("BRAINTREE"),
    SMART_BENEFIT("SMART_BENEFIT"),
    CASH("CASH")
}
