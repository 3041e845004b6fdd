/*
 * Validates LaunchFeatures by requiring a non-null flags map with non-empty keys and non-null
 * values, then validating the optional analyticsIntegrations child. Problems in the map throw
 * plain IllegalStateException, while failures from the child are rewrapped.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.LaunchFeatures

// ------ Generated Validator for [LaunchFeatures] ------

internal fun GeneratedValidators.validate(launchFeatures: LaunchFeatures,
    loggingJsonPath: String? = null) {
    validateFlags(launchFeatures, loggingJsonPath ?: "launchFeatures")
    validateAnalyticsIntegrations(launchFeatures, loggingJsonPath ?: "launchFeatures")
}

@InternalValidatedModel
private fun GeneratedValidators.validateFlags(launchFeatures: LaunchFeatures,
    loggingJsonPath: String) {

   val nonOptionalValue = (launchFeatures.flags ?: throw IllegalStateException("${loggingJsonPath}.launchFeatures.flags value was null."))

    // Keys are walked by position, so a bad key is reported by index, such as keys[1], while a
    // null value is reported by its key, such as flags[beta]. The map values themselves are not
    // validated as models.
    nonOptionalValue.keys.forEachIndexed { itemIndex, key ->
        if(key.isNullOrEmpty()) {
            throw IllegalStateException("${loggingJsonPath}.launchFeatures.flags.keys[$itemIndex] value was null or empty.")
        }
        if(nonOptionalValue[key] == null) {
            throw IllegalStateException("${loggingJsonPath}.launchFeatures.flags[$key] value was null.")
        }
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateAnalyticsIntegrations(launchFeatures: LaunchFeatures,
    loggingJsonPath: String) {

    try {
        launchFeatures.analyticsIntegrations?.validateModel(loggingJsonPath)
    } catch (exception: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(exception)
    }
}
