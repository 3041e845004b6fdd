/*
 * Requires a Style to have colors set and leaves the check of their contents to
 * colors.validateModel, wrapping any IllegalStateException from it in
 * ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Style

fun GeneratedValidators.validate(style: Style, loggingJsonPath: String?) {
    validateColors(style, loggingJsonPath ?: "style")
}

private fun GeneratedValidators.validateColors(style: Style, loggingJsonPath: String) {
    val colors = style.colors
        ?: throw IllegalStateException("$loggingJsonPath.style.colors value was null.")
    try {
        colors.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
