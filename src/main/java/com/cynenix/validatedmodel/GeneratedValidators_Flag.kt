/*
 * Checks a Flag's required fields in a fixed order and throws IllegalStateException at the first
 * failure, so later checks never run. Each check gets the same path prefix, "flag" when the caller
 * passes none. Subflags go through validateModel, and any IllegalStateException they raise is
 * rethrown as ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Flag

// ------ Generated Validator for [Flag] ------

internal fun GeneratedValidators.validate(flag: Flag,
    loggingJsonPath: String? = null) {
    // With no path given, a null isSecure reports "flag.flag.isSecure value was null.", because
    // each message adds its own type segment after the prefix.
    validateIsSecure(flag, loggingJsonPath ?: "flag")
    validateSubFlags(flag, loggingJsonPath ?: "flag")
    validateFeatureName(flag, loggingJsonPath ?: "flag")
    validateIsActive(flag, loggingJsonPath ?: "flag")
}

@InternalValidatedModel
private fun GeneratedValidators.validateIsSecure(flag: Flag,
    loggingJsonPath: String) {

    if(flag.isSecure == null) {
        throw IllegalStateException("${loggingJsonPath}.flag.isSecure value was null.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateSubFlags(flag: Flag,
    loggingJsonPath: String) {

    // A null subFlags list is skipped and only a null element inside it fails; that throw sits
    // outside the try, so it stays unwrapped.
    flag.subFlags?.forEachIndexed { itemIndex, item ->
        val item = (item ?: throw IllegalStateException("${loggingJsonPath}.flag.subFlags[$itemIndex] value was null."))
        try {
            item.validateModel(loggingJsonPath)
        } catch (exception: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(exception)
        }
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateFeatureName(flag: Flag,
    loggingJsonPath: String) {

    if(flag.featureName.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.flag.featureName value was null or empty.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateIsActive(flag: Flag,
    loggingJsonPath: String) {

    if(flag.isActive == null) {
        throw IllegalStateException("${loggingJsonPath}.flag.isActive value was null.")
    }
}
