/*
 * Validates a Row field by field in a fixed order, and each step throws on failure, so later
 * fields go unchecked once one fails. Two identifying strings must be non-empty and the label is
 * required. Optional nested models and the elements of three optional lists are checked through
 * their own validateModel when present. Failures found here come from error() as
 * IllegalStateException, while an IllegalStateException from a nested model is rethrown wrapped in
 * ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Row

internal fun GeneratedValidators.validate(row: Row, loggingJsonPath: String?) {
    // Without a caller path, messages start with "row", so an empty type yields "row.row.type
    // value was null or empty."
    validateType(row, loggingJsonPath ?: "row")
    validateId(row, loggingJsonPath ?: "row")
    validateDescription(row, loggingJsonPath ?: "row")
    validateSubdescription(row, loggingJsonPath ?: "row")
    validateHints(row, loggingJsonPath ?: "row")
    validateValidations(row, loggingJsonPath ?: "row")
    validateOptions(row, loggingJsonPath ?: "row")
    validateLabel(row, loggingJsonPath ?: "row")
    validateClickableLabels(row, loggingJsonPath ?: "row")
    validateSmsDialogData(row, loggingJsonPath ?: "row")
    validateAddEdit(row, loggingJsonPath ?: "row")
}

private fun GeneratedValidators.validateType(row: Row, loggingJsonPath: String) {
    // isNullOrEmpty rejects both a null type and "", but a string of only spaces passes.
    if((row.type.isNullOrEmpty())) {
        error("$loggingJsonPath.row.type value was null or empty.")
    }
}

private fun GeneratedValidators.validateId(row: Row, loggingJsonPath: String) {
    if((row.id.isNullOrEmpty())) {
        error("$loggingJsonPath.row.id value was null or empty.")
    }
}

private fun GeneratedValidators.validateDescription(row: Row, loggingJsonPath: String) {
    try {
        // Nested models receive the row's path unchanged, not one extended with the field name.
        row.description?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateSubdescription(row: Row, loggingJsonPath: String) {
    try {
        row.subdescription?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateHints(row: Row, loggingJsonPath: String) {
    // A null list is skipped. A null element fails with its index, so a null third hint reports
    // hints[2], after the first two were already validated.
    row.hints?.forEachIndexed { index, hint ->
        if((hint == null)) {
            error("$loggingJsonPath.row.hints[$index] value was null.")
        }
        try {
            hint.validateModel(loggingJsonPath)
        }catch (ex: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(ex)
        }
    }
}

private fun GeneratedValidators.validateValidations(row: Row, loggingJsonPath: String) {
    try {
        row.validations?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateOptions(row: Row, loggingJsonPath: String) {
    row.options?.forEachIndexed { index, option ->
        if((option == null)) {
            error("$loggingJsonPath.row.options[$index] value was null.")
        }
        try {
            option.validateModel(loggingJsonPath)
        }catch (ex: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(ex)
        }
    }
}

private fun GeneratedValidators.validateLabel(row: Row, loggingJsonPath: String) {
    // label is required, and since error() returns Nothing, the call below only runs on a non-null
    // label.
    if((row.label == null)) {
        error("$loggingJsonPath.row.label value was null.")
    }
    try {
        row.label.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateClickableLabels(row: Row, loggingJsonPath: String) {
    row.clickableLabels?.forEachIndexed { index, clickableLabel ->
        if((clickableLabel == null)) {
            error("$loggingJsonPath.row.clickableLabels[$index] value was null.")
        }
        try {
            clickableLabel.validateModel(loggingJsonPath)
        }catch (ex: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(ex)
        }
    }
}

private fun GeneratedValidators.validateSmsDialogData(row: Row, loggingJsonPath: String) {
    try {
        row.smsDialogData?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateAddEdit(row: Row, loggingJsonPath: String) {
    try {
        row.addEdit?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
