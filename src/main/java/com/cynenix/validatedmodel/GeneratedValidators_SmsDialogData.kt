/*
 * Validates an SmsDialogData in a fixed order: smsNumber must be non-empty, body, title and
 * positiveButtonText must be present and pass their own validateModel, and negativeButtonText is
 * optional. The first failure throws and skips the remaining checks, so one call reports at most
 * one problem. Missing required fields raise IllegalStateException directly, while failures inside
 * a child are rethrown as ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.SmsDialogData

/**
 * A null path falls back to "smsDialogData", so a missing body reports
 * "smsDialogData.smsDialogData.body value was null."
 */
fun GeneratedValidators.validate(smsDialogData: SmsDialogData, loggingJsonPath: String?) {
    validateSmsNumber(smsDialogData, loggingJsonPath ?: "smsDialogData")
    validateBody(smsDialogData, loggingJsonPath ?: "smsDialogData")
    validateNegativeButtonText(smsDialogData, loggingJsonPath ?: "smsDialogData")
    validateTitle(smsDialogData, loggingJsonPath ?: "smsDialogData")
    validatePositiveButtonText(smsDialogData, loggingJsonPath ?: "smsDialogData")
}

private fun GeneratedValidators.validateSmsNumber(
    smsDialogData: SmsDialogData,
    loggingJsonPath: String
) {
    if (smsDialogData.smsNumber.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.smsDialogData.smsNumber value was null or empty.")
    }
}

private fun GeneratedValidators.validateBody(smsDialogData: SmsDialogData, loggingJsonPath: String) {
    val body = smsDialogData.body
        ?: throw IllegalStateException("$loggingJsonPath.smsDialogData.body value was null.")
    try {
        body.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateNegativeButtonText(
    smsDialogData: SmsDialogData,
    loggingJsonPath: String
) {
    try {
        // The safe call skips validation entirely when negativeButtonText is null, which makes it
        // the only optional child here.
        smsDialogData.negativeButtonText?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateTitle(smsDialogData: SmsDialogData, loggingJsonPath: String) {
    val title = smsDialogData.title
        ?: throw IllegalStateException("$loggingJsonPath.smsDialogData.title value was null.")
    try {
        title.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validatePositiveButtonText(
    smsDialogData: SmsDialogData,
    loggingJsonPath: String
) {
    // Binding to a local before calling validateModel lets the compiler treat the value as
    // non-null after the elvis throw.
    val positiveButtonText = smsDialogData.positiveButtonText
        ?: throw IllegalStateException("$loggingJsonPath.smsDialogData.positiveButtonText value was null.")
    try {
        positiveButtonText.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
