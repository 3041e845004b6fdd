/*
 * Validates a Payment field by field in the fixed order of validate and stops at the first
 * IllegalStateException. creditCard, paypal and googlePay must be present and are checked through
 * their own validateModel, with failures rewrapped as ValidatedModelChildInIllegalStateException;
 * cash is checked the same way only when it is present. The amount and count fields need only be
 * non-null, with no range or min-versus-max comparison, and currencyCode must be exactly three
 * uppercase letters.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Payment

public fun GeneratedValidators.validate(
  payment: Payment,
  loggingJsonPath: String?,
): Unit {
  payment.validateCreditCard(loggingJsonPath ?: "payment")
  payment.validateWarnMonthsToExpire(loggingJsonPath ?: "payment")
  payment.validateMinPurchaseAmount(loggingJsonPath ?: "payment")
  payment.validateCash(loggingJsonPath ?: "payment")
  payment.validateMaxPaymentMethods(loggingJsonPath ?: "payment")
  payment.validatePaypal(loggingJsonPath ?: "payment")
  payment.validateCurrencyCode(loggingJsonPath ?: "payment")
  payment.validateGooglePay(loggingJsonPath ?: "payment")
  payment.validateMaxPurchaseAmount(loggingJsonPath ?: "payment")
}

private fun Payment.validateCreditCard(loggingJsonPath: String) {
  val creditCard = creditCard
  checkNotNull(creditCard) { "$loggingJsonPath.payment.creditCard value was null." }
  // The null check sits outside the try, so a missing creditCard throws a plain
  // IllegalStateException rather than the wrapped child exception.
  try {
    creditCard.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun Payment.validateWarnMonthsToExpire(loggingJsonPath: String) {
  // Only presence is checked; any non-null value passes.
  checkNotNull(warnMonthsToExpire) { "$loggingJsonPath.payment.warnMonthsToExpire value was null." }
}

private fun Payment.validateMinPurchaseAmount(loggingJsonPath: String) {
  checkNotNull(minPurchaseAmount) { "$loggingJsonPath.payment.minPurchaseAmount value was null." }
}

private fun Payment.validateCash(loggingJsonPath: String) {
  try {
    // A null cash skips validation entirely, so an absent cash entry is accepted.
    cash?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun Payment.validateMaxPaymentMethods(loggingJsonPath: String) {
  checkNotNull(maxPaymentMethods) { "$loggingJsonPath.payment.maxPaymentMethods value was null." }
}

private fun Payment.validatePaypal(loggingJsonPath: String) {
  val paypal = paypal
  checkNotNull(paypal) { "$loggingJsonPath.payment.paypal value was null." }
  try {
    paypal.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun Payment.validateCurrencyCode(loggingJsonPath: String) {
  val currencyCode = currencyCode
  check(!currencyCode.isNullOrEmpty()) {
    "$loggingJsonPath.payment.currencyCode value was null or empty."
  }
  // The earlier check guarantees that currencyCode is non-null here. The regex must match the
  // whole string, so "USD" passes while "usd", "US" and "USDT" all fail.
  check("^[A-Z]{3}\$".toRegex().matches(currencyCode!!)) {
    "$loggingJsonPath.payment.currencyCode value did not match pattern ^[A-Z]{3}\$."
  }
}

private fun Payment.validateGooglePay(loggingJsonPath: String) {
  val googlePay = googlePay
  checkNotNull(googlePay) { "$loggingJsonPath.payment.googlePay value was null." }
  try {
    googlePay.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun Payment.validateMaxPurchaseAmount(loggingJsonPath: String) {
  checkNotNull(maxPurchaseAmount) { "$loggingJsonPath.payment.maxPurchaseAmount value was null." }
}
