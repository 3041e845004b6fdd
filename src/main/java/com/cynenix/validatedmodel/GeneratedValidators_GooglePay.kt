/*
 * Checks a GooglePay configuration: both card-permission flags must be non-null, processor must be
 * non-empty, and the currency and country codes must be non-empty uppercase letter codes of fixed
 * length. Checks run in the listed order, so a payload with several faults reports only the first,
 * for example a null allowPrepaidCard even when currencyCode is also bad.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.GooglePay

// ------ Generated Validator for [GooglePay] ------

internal fun GeneratedValidators.validate(googlePay: GooglePay,
    loggingJsonPath: String? = null) {
    validateAllowPrepaidCard(googlePay, loggingJsonPath ?: "googlePay")
    validateProcessor(googlePay, loggingJsonPath ?: "googlePay")
    validateCurrencyCode(googlePay, loggingJsonPath ?: "googlePay")
    validateAllowDebitCard(googlePay, loggingJsonPath ?: "googlePay")
    validateCountryCode(googlePay, loggingJsonPath ?: "googlePay")
}

@InternalValidatedModel
private fun GeneratedValidators.validateAllowPrepaidCard(googlePay: GooglePay,
    loggingJsonPath: String) {

    if(googlePay.allowPrepaidCard == null) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.allowPrepaidCard value was null.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateProcessor(googlePay: GooglePay,
    loggingJsonPath: String) {

    if(googlePay.processor.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.processor value was null or empty.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateCurrencyCode(googlePay: GooglePay,
    loggingJsonPath: String) {

    if(googlePay.currencyCode.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.currencyCode value was null or empty.")
    }
    // Exactly three ASCII capitals: "USD" passes, while "usd" and "US" fail; the Regex is built
    // again on every call.
    val regex1 = Regex("^[A-Z]{3}$")
    // The message embeds the pattern text, giving for example "googlePay.googlePay.currencyCode
    // value did not match pattern ^[A-Z]{3}$." when no path is passed.
    if(!regex1.matches(googlePay.currencyCode)) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.currencyCode value did not match pattern ${regex1}.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateAllowDebitCard(googlePay: GooglePay,
    loggingJsonPath: String) {

    if(googlePay.allowDebitCard == null) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.allowDebitCard value was null.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateCountryCode(googlePay: GooglePay,
    loggingJsonPath: String) {

    if(googlePay.countryCode.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.countryCode value was null or empty.")
    }
    // Exactly two capitals: "US" passes, while "USA" and "us" fail.
    val regex1 = Regex("^[A-Z]{2}$")
    if(!regex1.matches(googlePay.countryCode)) {
        throw IllegalStateException("${loggingJsonPath}.googlePay.countryCode value did not match pattern ${regex1}.")
    }
}
