/*
 * Carries the single tracking identifier for a Google Analytics integration.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class GoogleAnalyticsIntegration (
        val trackingIdentifier: String
) : ValidatedModel {
    /**
     * Delegates checks to GeneratedValidators, passing along the JSON path supplied by the caller.
     */
    override fun validateModel(loggingJsonPath: String) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
