/*
 * Carries the feature flags and analytics integrations that the launch needs before the full
 * configuration is loaded.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Features settled before the full configuration is at hand.
 *
 * @param flags feature name to whether it is on
 * @param analyticsIntegrations the analytics services to start at launch
 */
@Generate
data class LaunchFeatures(
    @Valid val flags: Map<String, Boolean>,
    @Valid val analyticsIntegrations: AnalyticsIntegrations?
) : ValidatedModel {
    /**
     * flags must be present, though an empty map passes because notEmpty is not set;
     * analyticsIntegrations is validated in turn only when present.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
