/*
 * Describes one validation rule by id, type and parameter, with an error label and an optional
 * hint, and checks itself through the generated validators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class Validation(
    val id: String,
    val type: String,
    val param: String,
    val error: Label,
    val hint: Label?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
