/*
 * Checks phone numbers by digit count alone, after it rejects any character that is neither a
 * digit nor common phone punctuation.
 */
package com.cynenix.rider.form.validators

import com.cynenix.layout.validation.LocalValidator

/**
 * Takes the place of the configured validation "phone_number": a phone number is valid when it
 * is empty (the row is optional) or holds ten digits, or eleven starting with the country code 1,
 * whatever punctuation the mask adds.
 */
class PhoneNumberValidator : LocalValidator {

    override fun id(): String = ID

    override fun isValid(value: String?): Boolean {
        if (value.isNullOrBlank()) {
            return true
        }
        if (!value.all { it.isDigit() || it in PHONE_PUNCTUATION }) {
            return false
        }
        val digits = value.filter { it.isDigit() }
        // Example: a masked "(###) ###-####" value has 10 digits and passes; a leading "+1 " makes
        // 11 digits starting with 1, which also passes; 11 digits starting with 2 fail.
        return digits.length == 10 || (digits.length == 11 && digits.startsWith("1"))
    }

    companion object {
        const val ID = "phone_number"
        private const val PHONE_PUNCTUATION = "()-. +"
    }
}
