/*
 * Rejects a GoogleAnalyticsIntegration whose trackingIdentifier is null or empty, throwing
 * IllegalStateException under the prefix "googleAnalyticsIntegration" unless a caller supplies
 * another.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.GoogleAnalyticsIntegration

// ------ Generated Validator for [GoogleAnalyticsIntegration] ------

internal fun GeneratedValidators.validate(googleAnalyticsIntegration: GoogleAnalyticsIntegration,
    loggingJsonPath: String? = null) {
    validateTrackingIdentifier(googleAnalyticsIntegration, loggingJsonPath ?: "googleAnalyticsIntegration")
}

@InternalValidatedModel
private fun GeneratedValidators.validateTrackingIdentifier(googleAnalyticsIntegration: GoogleAnalyticsIntegration,
    loggingJsonPath: String) {

    // isNullOrEmpty treats only zero length as empty, so a whitespace-only identifier such as " "
    // passes.
    if(googleAnalyticsIntegration.trackingIdentifier.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.googleAnalyticsIntegration.trackingIdentifier value was null or empty.")
    }
}
