/*
 * Holds Google Pay settings: a required processor, with USD, US, debit and prepaid defaults.
 */
package com.cynenix.payment.model

class GooglePayConfiguration(
    val processor: PaymentProcessor,
    val currencyCode: String = "USD",
    val countryCode: String = "US",
    val allowDebitCard: Boolean = true,
    val allowPrepaidCard: Boolean = true
)
