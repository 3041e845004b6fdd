/*
 * Checks a RiderAppConfiguration by running six field validators in a fixed order, and each one
 * throws on failure, so the first bad field stops the rest. A required field that is null is
 * reported through error() as a plain IllegalStateException. Nested models run their own
 * validateModel with the same path, and any IllegalStateException they raise is rethrown wrapped
 * in ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.RiderAppConfiguration

internal fun GeneratedValidators.validate(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String?
) {
    // A null loggingJsonPath falls back to "riderAppConfiguration", so a missing style reads
    // "riderAppConfiguration.riderAppConfiguration.style value was null."
    validateTicketLayoutConfigs(riderAppConfiguration, loggingJsonPath ?: "riderAppConfiguration")
    validateLaunchFeatures(riderAppConfiguration, loggingJsonPath ?: "riderAppConfiguration")
    validateTripToolsLayout(riderAppConfiguration, loggingJsonPath ?: "riderAppConfiguration")
    validateStyle(riderAppConfiguration, loggingJsonPath ?: "riderAppConfiguration")
    validateFeatures(riderAppConfiguration, loggingJsonPath ?: "riderAppConfiguration")
    validateLayouts(riderAppConfiguration, loggingJsonPath ?: "riderAppConfiguration")
}

private fun GeneratedValidators.validateTicketLayoutConfigs(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String
) {
    // A null list is skipped and an empty one passes. Elements are checked in order, so the first
    // null or failing element ends the loop after earlier elements were already validated.
    riderAppConfiguration.ticketLayoutConfigs?.forEachIndexed { index, ticketLayoutConfig ->
        if((ticketLayoutConfig == null)) {
            // error() throws before the try, so a null element surfaces unwrapped, with its index
            // in the message.
            error("$loggingJsonPath.riderAppConfiguration.ticketLayoutConfigs[$index] value was null.")
        }
        try {
            ticketLayoutConfig.validateModel(loggingJsonPath)
        }catch (ex: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(ex)
        }
    }
}

private fun GeneratedValidators.validateLaunchFeatures(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String
) {
    try {
        riderAppConfiguration.launchFeatures?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateTripToolsLayout(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String
) {
    try {
        riderAppConfiguration.tripToolsLayout?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateStyle(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String
) {
    // Unlike the other fields here, style is required. error() returns Nothing, so the call below
    // runs only on a non-null style and needs no safe call.
    if((riderAppConfiguration.style == null)) {
        error("$loggingJsonPath.riderAppConfiguration.style value was null.")
    }
    try {
        riderAppConfiguration.style.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateFeatures(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String
) {
    try {
        riderAppConfiguration.features?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateLayouts(
    riderAppConfiguration: RiderAppConfiguration,
    loggingJsonPath: String
) {
    try {
        riderAppConfiguration.layouts?.validateModel(loggingJsonPath)
    }catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
