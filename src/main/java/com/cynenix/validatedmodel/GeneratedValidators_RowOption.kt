/*
 * Validates a RowOption. The id must be a non-empty string and is checked first, then value must
 * be present and its own validateModel must succeed.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.RowOption

internal fun GeneratedValidators.validate(rowOption: RowOption, loggingJsonPath: String?) {
    validateId(rowOption, loggingJsonPath ?: "rowOption")
    validateValue(rowOption, loggingJsonPath ?: "rowOption")
}

private fun GeneratedValidators.validateId(rowOption: RowOption, loggingJsonPath: String) {
    if((rowOption.id.isNullOrEmpty())) {
        error("$loggingJsonPath.rowOption.id value was null or empty.")
    }
}

private fun GeneratedValidators.validateValue(rowOption: RowOption, loggingJsonPath: String) {
    if((rowOption.value == null)) {
        error("$loggingJsonPath.rowOption.value value was null.")
    }
    try {
        rowOption.value.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
