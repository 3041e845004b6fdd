/*
 * Requires paymentMethodProcessing.processor to be a non-null, non-empty string and throws
 * IllegalStateException otherwise; its content is not checked beyond that.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.PaymentMethodProcessing

public fun GeneratedValidators.validate(
  paymentMethodProcessing: PaymentMethodProcessing,
  loggingJsonPath: String?,
): Unit {
  paymentMethodProcessing.validateProcessor(loggingJsonPath ?: "paymentMethodProcessing")
}

private fun PaymentMethodProcessing.validateProcessor(loggingJsonPath: String) {
  check(!processor.isNullOrEmpty()) {
    "$loggingJsonPath.paymentMethodProcessing.processor value was null or empty."
  }
}
