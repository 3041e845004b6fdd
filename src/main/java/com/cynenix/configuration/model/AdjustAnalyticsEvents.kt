/*
 * A model without members that still takes part in validation, like the other configuration
 * models.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * The event tokens of the Adjust integration. The app reads none of them, so none are mapped and
 * the validator checks nothing.
 */
@Generate
class AdjustAnalyticsEvents : ValidatedModel {
    /**
     * Kept so that AdjustAnalyticsIntegration validates its events the same way as its other
     * properties.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
