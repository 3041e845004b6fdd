/*
 * Validates a Features model. config must be present and pass its own validateModel. flags must be
 * a non-null list whose entries are each non-null and valid. Nested failures are wrapped in
 * ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Features

fun GeneratedValidators.validate(
    features: Features,
    loggingJsonPath: String?,
) {
    validateConfig(features, loggingJsonPath ?: "features")
    validateFlags(features, loggingJsonPath ?: "features")
}

private fun GeneratedValidators.validateConfig(
    features: Features,
    loggingJsonPath: String,
) {
    val source = features.config
    if (source == null) throw IllegalStateException("$loggingJsonPath.features.config value was null.")
    try {
        source.validateModel(loggingJsonPath)
    } catch (rethrown: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(rethrown)
    }
}

private fun GeneratedValidators.validateFlags(
    features: Features,
    loggingJsonPath: String,
) {
    val source = features.flags
    if (source == null) throw IllegalStateException("$loggingJsonPath.features.flags value was null.")
    // Entries are checked in index order, and the first bad one stops the loop. With the default
    // path, flags [a, null] gives "features.features.flags[1] value was null." An empty list
    // passes.
    for (indexedValue in source.withIndex()) {
        val entry = indexedValue.value
        if (entry == null) throw IllegalStateException("$loggingJsonPath.features.flags[${indexedValue.index}] value was null.")
        try {
            entry.validateModel(loggingJsonPath)
        } catch (rethrown: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(rethrown)
        }
    }
}
