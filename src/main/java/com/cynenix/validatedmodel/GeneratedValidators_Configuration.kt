/*
 * Validates a Configuration. riderApp must be present and must pass its own validateModel, while
 * scope, agency, name and logo need only be non-null, non-empty strings. Checks run in the order
 * listed in validate, and the first failure throws, so later fields are not examined.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Configuration

fun GeneratedValidators.validate(
    configuration: Configuration,
    loggingJsonPath: String?,
) {
    // A null path defaults to "configuration", and the same path string is handed unchanged to
    // each check.
    validateRiderApp(configuration, loggingJsonPath ?: "configuration")
    validateScope(configuration, loggingJsonPath ?: "configuration")
    validateAgency(configuration, loggingJsonPath ?: "configuration")
    validateName(configuration, loggingJsonPath ?: "configuration")
    validateLogo(configuration, loggingJsonPath ?: "configuration")
}

private fun GeneratedValidators.validateRiderApp(
    configuration: Configuration,
    loggingJsonPath: String,
) {
    val source = configuration.riderApp
    if (source == null) throw IllegalStateException("$loggingJsonPath.configuration.riderApp value was null.")
    try {
        // The nested model gets the parent's path as it is, not one extended with ".riderApp". Any
        // IllegalStateException it raises is rethrown wrapped in
        // ValidatedModelChildInIllegalStateException, with the original passed to the wrapper.
        source.validateModel(loggingJsonPath)
    } catch (rethrown: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(rethrown)
    }
}

private fun GeneratedValidators.validateScope(
    configuration: Configuration,
    loggingJsonPath: String,
) {
    val source = configuration.scope
    // Only emptiness is tested, so a blank value such as " " passes; the same holds for agency,
    // name and logo.
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.configuration.scope value was null or empty.")
}

private fun GeneratedValidators.validateAgency(
    configuration: Configuration,
    loggingJsonPath: String,
) {
    val source = configuration.agency
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.configuration.agency value was null or empty.")
}

private fun GeneratedValidators.validateName(
    configuration: Configuration,
    loggingJsonPath: String,
) {
    val source = configuration.name
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.configuration.name value was null or empty.")
}

private fun GeneratedValidators.validateLogo(
    configuration: Configuration,
    loggingJsonPath: String,
) {
    val source = configuration.logo
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.configuration.logo value was null or empty.")
}
