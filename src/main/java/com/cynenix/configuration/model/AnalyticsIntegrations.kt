/*
 * Groups the optional Adjust and Google Analytics settings in one configuration object.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * The analytics services the app reports to; each one is optional.
 */
@Generate
data class AnalyticsIntegrations(
    @Valid val adjustAnalyticsIntegration: AdjustAnalyticsIntegration?,
    @Valid val googleAnalyticsIntegration: GoogleAnalyticsIntegration?
) : ValidatedModel {
    /**
     * Validation goes through the generated validator, which is built from both nullable
     * integrations.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
