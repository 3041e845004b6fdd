/*
 * Validates a Screen in a fixed order: action, subtitle, id, title, then sections. action,
 * subtitle and title are optional and checked only when set, while id must be non-empty and
 * sections must be present. Each child's validateModel gets the same path, and an
 * IllegalStateException it throws becomes ValidatedModelChildInIllegalStateException, so a child
 * failure carries a different exception type than one on the screen's own fields.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Screen

fun GeneratedValidators.validate(screen: Screen, loggingJsonPath: String?) {
    validateAction(screen, loggingJsonPath ?: "screen")
    validateSubtitle(screen, loggingJsonPath ?: "screen")
    validateId(screen, loggingJsonPath ?: "screen")
    validateTitle(screen, loggingJsonPath ?: "screen")
    validateSections(screen, loggingJsonPath ?: "screen")
}

private fun GeneratedValidators.validateAction(screen: Screen, loggingJsonPath: String) {
    try {
        screen.action?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateSubtitle(screen: Screen, loggingJsonPath: String) {
    try {
        screen.subtitle?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateId(screen: Screen, loggingJsonPath: String) {
    if (screen.id.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.screen.id value was null or empty.")
    }
}

private fun GeneratedValidators.validateTitle(screen: Screen, loggingJsonPath: String) {
    try {
        screen.title?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateSections(screen: Screen, loggingJsonPath: String) {
    // forEachIndexed returns Unit, so the elvis branch fires only when sections is null; an empty
    // list passes without error.
    screen.sections?.forEachIndexed { index, element ->
        when (element) {
            null -> {
                // The index pinpoints the entry: with no path given, a null third entry reports
                // "screen.screen.sections[2] value was null."
                throw IllegalStateException("$loggingJsonPath.screen.sections[${index}] value was null.")
            }
            else -> {
                try {
                    element.validateModel(loggingJsonPath)
                } catch (ex: IllegalStateException) {
                    throw ValidatedModelChildInIllegalStateException(ex)
                }
            }
        }
    } ?: throw IllegalStateException("$loggingJsonPath.screen.sections value was null.")
}
