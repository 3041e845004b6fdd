package com.cynenix.payment.model

/**
 * Container for required and optional payment method configuration
 *
 */
class PaymentConfiguration(
    val googlePayConfiguration: GooglePayConfiguration,
    val acceptedCardTypes: List<CardType> = listOf(),
    val maxPaymentMethods: Int = 5,
    val warnMonthsToExpire: Int = 3,
    val supportsGooglePay: Boolean = false,
    val supportsPayPal: Boolean = false,
    val supportsSplitPayment: Boolean = false,
    val supportsSmartBenefits: Boolean = false,
    val supportsCash: Boolean = false,
    val payPalProcessor: PaymentProcessor,
    val creditCardProcessor: PaymentProcessor,
    val storedValueProcessor: String
)
