/*
 * Wraps an optional list of strings as a validated model; validateModel passes itself and the
 * optional logging path to GeneratedValidators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class NewFeatureList(val featureList: List<String>?): ValidatedModel {
    @Throws(IllegalStateException::class)
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
