/*
 * A one-constant enum: CASH is the only balance kind declared.
 */
package com.cynenix.payment.model

/**
 * What the balance of a payment method that carries an amount counts. [value] is the stored and
 * sent name (the constant's name).
 */
enum class AmountAvailableType(val value: String) {
    CASH("CASH")
}
