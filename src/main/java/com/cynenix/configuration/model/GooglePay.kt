/*
 * Google Pay parameters from the configuration. The processor and the two codes are required,
 * while the card-type flags may be absent.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Google Pay settings.
 *
 * @param processor the payment processor Google Pay tokens are made for
 * @param currencyCode ISO 4217 code of the charged currency, e.g. "USD"
 * @param countryCode ISO 3166 code of the merchant's country, e.g. "US"
 * @param allowDebitCard whether debit cards are accepted
 * @param allowPrepaidCard whether prepaid cards are accepted
 */
@Generate
data class GooglePay(
    @Valid val processor: String,
    @Valid val currencyCode: String,
    @Valid val countryCode: String,
    @Valid val allowDebitCard: Boolean?,
    @Valid val allowPrepaidCard: Boolean?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
