/*
 * Validates RowValidations. The field and hints string lists, when present, must hold no null or
 * empty entry, and hintError, when present, must pass its own validateModel. The lists get only
 * this string check, with no nested validation.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.RowValidations

internal fun GeneratedValidators.validate(
    rowValidations: RowValidations,
    loggingJsonPath: String?
) {
    validateField(rowValidations, loggingJsonPath ?: "rowValidations")
    validateHintError(rowValidations, loggingJsonPath ?: "rowValidations")
    validateHints(rowValidations, loggingJsonPath ?: "rowValidations")
}

private fun GeneratedValidators.validateField(rowValidations: RowValidations, loggingJsonPath: String) {
    // An empty or null list passes. For ["a", ""] the loop fails at index 1 with field[1] in the
    // message.
    rowValidations.field?.forEachIndexed { index, field ->
        if((field.isNullOrEmpty())) {
            error("$loggingJsonPath.rowValidations.field[$index] value was null or empty.")
        }
    }
}

private fun GeneratedValidators.validateHintError(rowValidations: RowValidations, loggingJsonPath: String) {
    try {
        rowValidations.hintError?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateHints(rowValidations: RowValidations, loggingJsonPath: String) {
    // Same rule as field, and it runs only after field and hintError have passed.
    rowValidations.hints?.forEachIndexed { index, hint -> 
        if((hint.isNullOrEmpty())) {
            error("$loggingJsonPath.rowValidations.hints[$index] value was null or empty.")
        }
    }
}
