package com.cynenix.payment.processor

/**
 * Thrown when the payment module cannot be set up.
 */
class PaymentModuleSetupException constructor(message: String?, cause: Throwable) : Throwable(message, cause)
