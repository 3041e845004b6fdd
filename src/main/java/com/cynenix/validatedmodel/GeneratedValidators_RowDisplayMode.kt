/*
 * Validates a RowDisplayMode in two steps. First, labelFormat must be present and pass its own
 * validateModel, with child IllegalStateException rewrapped. Second, customAction must be a
 * non-empty string.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.RowDisplayMode

internal fun GeneratedValidators.validate(
    rowDisplayMode: RowDisplayMode,
    loggingJsonPath: String?
) {
    validateLabelFormat(rowDisplayMode, loggingJsonPath ?: "rowDisplayMode")
    validateCustomAction(rowDisplayMode, loggingJsonPath ?: "rowDisplayMode")
}

private fun GeneratedValidators.validateLabelFormat(
    rowDisplayMode: RowDisplayMode,
    loggingJsonPath: String
) {
    // error() throws before the try, so a missing labelFormat surfaces as a plain
    // IllegalStateException rather than the wrapped child exception.
    if((rowDisplayMode.labelFormat == null)) {
        error("$loggingJsonPath.rowDisplayMode.labelFormat value was null.")
    }
    try {
        rowDisplayMode.labelFormat.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateCustomAction(
    rowDisplayMode: RowDisplayMode,
    loggingJsonPath: String
) {
    if((rowDisplayMode.customAction.isNullOrEmpty())) {
        error("$loggingJsonPath.rowDisplayMode.customAction value was null or empty.")
    }
}
