/*
 * Checks a TripUtilitiesLayout by walking its sections in list order and validating each one with
 * the parent's path unchanged.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.TripUtilitiesLayout

// Written by hand in the generated validators' shape: the first commit holds none for this model.

/**
 * sections must be present (an empty list passes) and each section valid; a null entry fails
 * with its index. A null path falls back to "tripUtilitiesLayout".
 */
internal fun GeneratedValidators.validate(tripUtilitiesLayout: TripUtilitiesLayout, loggingJsonPath: String?) {
    validateSections(tripUtilitiesLayout, loggingJsonPath ?: "tripUtilitiesLayout")
}

private fun GeneratedValidators.validateSections(tripUtilitiesLayout: TripUtilitiesLayout, loggingJsonPath: String) {
    val sections = tripUtilitiesLayout.sections
        ?: throw IllegalStateException("$loggingJsonPath.tripUtilitiesLayout.sections value was null.")
    // For sections [a, null], a is validated first and then the check fails with "….sections[1]
    // value was null.". A section's own IllegalStateException is rewrapped as a child failure and
    // ends the walk.
    sections.forEachIndexed { index, section ->
        if (section == null) {
            throw IllegalStateException("$loggingJsonPath.tripUtilitiesLayout.sections[$index] value was null.")
        }
        try {
            section.validateModel(loggingJsonPath)
        } catch (ex: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(ex)
        }
    }
}
