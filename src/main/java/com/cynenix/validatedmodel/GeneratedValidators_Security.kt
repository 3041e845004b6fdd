/*
 * Requires a Security block to have a non-empty minAppVersionAndroid and a non-null
 * phoneHomeMaxDuration, failing with IllegalStateException at the first field that is missing.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Security

fun GeneratedValidators.validate(security: Security, loggingJsonPath: String?) {
    validateMinAppVersionAndroid(security, loggingJsonPath ?: "security")
    validatePhoneHomeMaxDuration(security, loggingJsonPath ?: "security")
}

private fun GeneratedValidators.validateMinAppVersionAndroid(
    security: Security,
    loggingJsonPath: String
) {
    // isNullOrEmpty does not trim, so a blank string such as " " passes.
    if (security.minAppVersionAndroid.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.security.minAppVersionAndroid value was null or empty.")
    }
}

private fun GeneratedValidators.validatePhoneHomeMaxDuration(
    security: Security,
    loggingJsonPath: String
) {
    // Only presence is checked here; no range is enforced on the value.
    if (security.phoneHomeMaxDuration == null) {
        throw IllegalStateException("$loggingJsonPath.security.phoneHomeMaxDuration value was null.")
    }
}
