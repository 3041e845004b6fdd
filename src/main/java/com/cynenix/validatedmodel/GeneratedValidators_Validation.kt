/*
 * Checks a Validation field by field in the order id, type, param, error, hint, and every check
 * receives the same path. Only error and hint are nested models, and their IllegalStateException
 * is rewrapped as ValidatedModelChildInIllegalStateException. The first three checks throw
 * IllegalStateException themselves, so a caller can tell a fault in the Validation from a fault in
 * its children.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Validation

// Written by hand in the generated validators' shape: the first commit holds none for this model.

/**
 * id and type must be non-empty, param present (it may be empty, as types without a parameter
 * leave it) and the error label present and valid; the hint is checked only when present. Checks
 * stop at the first failure. A null path falls back to "validation".
 */
internal fun GeneratedValidators.validate(validation: Validation, loggingJsonPath: String?) {
    validateId(validation, loggingJsonPath ?: "validation")
    validateType(validation, loggingJsonPath ?: "validation")
    validateParam(validation, loggingJsonPath ?: "validation")
    validateError(validation, loggingJsonPath ?: "validation")
    validateHint(validation, loggingJsonPath ?: "validation")
}

private fun GeneratedValidators.validateId(validation: Validation, loggingJsonPath: String) {
    // An empty id fails here just as a missing one does, unlike param below.
    if (validation.id.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.validation.id value was null or empty.")
    }
}

private fun GeneratedValidators.validateType(validation: Validation, loggingJsonPath: String) {
    if (validation.type.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.validation.type value was null or empty.")
    }
}

private fun GeneratedValidators.validateParam(validation: Validation, loggingJsonPath: String) {
    // Only null is rejected; a param of any length passes.
    if (validation.param == null) {
        throw IllegalStateException("$loggingJsonPath.validation.param value was null.")
    }
}

private fun GeneratedValidators.validateError(validation: Validation, loggingJsonPath: String) {
    // A missing error label counts as the Validation's own failure and is reported before the
    // label's contents are looked at.
    val error = validation.error
        ?: throw IllegalStateException("$loggingJsonPath.validation.error value was null.")
    try {
        error.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateHint(validation: Validation, loggingJsonPath: String) {
    // A null hint is skipped, so only a hint that is present can fail.
    try {
        validation.hint?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
