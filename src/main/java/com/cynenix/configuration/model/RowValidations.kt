/*
 * Lists, by validation id, the checks a form row's value must pass and the ones shown as hints,
 * plus the text shown when a hint fails.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * The validations of a form row, by the ids of the [Validation]s in the layouts.
 *
 * @param field validations the value must pass
 * @param hints validations shown as hints while the rider types
 * @param hintError the text shown when the value passes [field] but fails a hint
 */
@Generate
data class RowValidations(
    @Valid val field: List<String>?,
    @Valid val hints: List<String>?,
    @Valid val hintError: Label?
) : ValidatedModel {
    /**
     * Every property is optional: each list is checked only when present, and hintError is
     * validated as a Label only when set.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
