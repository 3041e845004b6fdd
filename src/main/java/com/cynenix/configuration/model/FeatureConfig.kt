/*
 * Holds feature settings: virtual-card auto-load bounds and allowed increments, plus required
 * navigation, payment, ticketing and security sections. Trip search, turn-down, analytics,
 * new-feature and links sections are optional. Checks are delegated to GeneratedValidators.
 */
package com.cynenix.configuration.model

import com.google.gson.annotations.SerializedName
import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class FeatureConfig(
    val virtualCardAutoLoadValueMax: Double?,
    val virtualCardAutoLoadValueMin: Double?,
    val virtualCardAutoLoadValueIncrements: List<Double>?,
    val navBar: NavBar,
    val payment: Payment,
    val ticketing: Ticketing,
    val security: Security,
    val tripSearch: TripSearch?,
    val turnDownConfig: TurnDownConfig?,
    val analyticsIntegrations: AnalyticsIntegrations?,
    val newFeature: NewFeatureList?,
    @SerializedName("links") val links: ConfigLinks?
) : ValidatedModel {
    /**
     * Passes this instance and the caller's loggingJsonPath unchanged to
     * GeneratedValidators.validate.
     */
    override fun validateModel(loggingJsonPath: String) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
