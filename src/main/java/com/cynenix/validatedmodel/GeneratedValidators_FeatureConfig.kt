/*
 * Validates a FeatureConfig by running seven per-field checks in sequence, stopping at the first
 * that throws. navBar, payment, ticketing and security are required: a null throws
 * IllegalStateException, otherwise the value's own validateModel runs. newFeature and
 * analyticsIntegrations are optional nested models that are validated only when present.
 * virtualCardAutoLoadValueIncrements is an optional list whose entries are only converted to
 * Double. Every nested failure is rethrown wrapped in ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.FeatureConfig

fun GeneratedValidators.validate(
    featureConfig: FeatureConfig,
    loggingJsonPath: String?,
) {
    // Order decides which error is reported: when navBar and payment are both null, only the
    // navBar message is thrown.
    validateNewFeature(featureConfig, loggingJsonPath ?: "featureConfig")
    validateNavBar(featureConfig, loggingJsonPath ?: "featureConfig")
    validateVirtualCardAutoLoadValueIncrements(featureConfig, loggingJsonPath ?: "featureConfig")
    validatePayment(featureConfig, loggingJsonPath ?: "featureConfig")
    validateTicketing(featureConfig, loggingJsonPath ?: "featureConfig")
    validateAnalyticsIntegrations(featureConfig, loggingJsonPath ?: "featureConfig")
    validateSecurity(featureConfig, loggingJsonPath ?: "featureConfig")
}

private fun GeneratedValidators.validateNewFeature(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.newFeature
    // A null value means the feature is absent and is accepted silently; only a present value must
    // pass its own validation.
    if (source != null) {
        try {
            source.validateModel(loggingJsonPath)
        } catch (rethrown: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(rethrown)
        }
    }
}

private fun GeneratedValidators.validateNavBar(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.navBar
    // Unlike newFeature, a null here is an error raised by this model itself. It is thrown before
    // the try block, so it is not wrapped.
    if (source == null) throw IllegalStateException("$loggingJsonPath.featureConfig.navBar value was null.")
    try {
        source.validateModel(loggingJsonPath)
    } catch (rethrown: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(rethrown)
    }
}

private fun GeneratedValidators.validateVirtualCardAutoLoadValueIncrements(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.virtualCardAutoLoadValueIncrements
    // Both a null list and an empty list pass. The conversion result is discarded, so no range or
    // sign is checked; for example, an increment of -5 is accepted.
    if (source != null) {
        // Entries are plain numbers; they are only unboxed, there is no nested model to validate.
        for (entry in source) {
            entry.toDouble()
        }
    }
}

private fun GeneratedValidators.validatePayment(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.payment
    if (source == null) throw IllegalStateException("$loggingJsonPath.featureConfig.payment value was null.")
    try {
        source.validateModel(loggingJsonPath)
    } catch (rethrown: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(rethrown)
    }
}

private fun GeneratedValidators.validateTicketing(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.ticketing
    if (source == null) throw IllegalStateException("$loggingJsonPath.featureConfig.ticketing value was null.")
    try {
        source.validateModel(loggingJsonPath)
    } catch (rethrown: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(rethrown)
    }
}

private fun GeneratedValidators.validateAnalyticsIntegrations(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.analyticsIntegrations
    if (source != null) {
        try {
            source.validateModel(loggingJsonPath)
        } catch (rethrown: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(rethrown)
        }
    }
}

private fun GeneratedValidators.validateSecurity(
    featureConfig: FeatureConfig,
    loggingJsonPath: String,
) {
    val source = featureConfig.security
    if (source == null) throw IllegalStateException("$loggingJsonPath.featureConfig.security value was null.")
    try {
        source.validateModel(loggingJsonPath)
    } catch (rethrown: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(rethrown)
    }
}
