/*
 * Names the processor for one payment method; Payment uses it for both paypal and creditCard.
 * Validation goes through GeneratedValidators with the given logging path.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class PaymentMethodProcessing(
        val processor: String
): ValidatedModel {
    @Throws(IllegalStateException::class)
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
