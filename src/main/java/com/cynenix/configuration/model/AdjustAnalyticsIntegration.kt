/*
 * Adjust settings from the configuration; appToken is non-null, while events and production may be
 * absent.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Settings of the Adjust analytics integration.
 *
 * @param appToken the app's Adjust token
 * @param events the event tokens, if any
 * @param production whether events go to the production environment rather than the sandbox
 */
@Generate
data class AdjustAnalyticsIntegration(
    @Valid val appToken: String,
    @Valid val events: AdjustAnalyticsEvents?,
    @Valid val production: Boolean?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
