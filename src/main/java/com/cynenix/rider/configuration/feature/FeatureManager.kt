package com.cynenix.rider.configuration.feature

/**
 * Tells whether a feature is switched on in the app configuration.
 */
interface FeatureManager {

    /**
     * True only when the configuration names the flag and it, and every flag it sits in, is active.
     */
    fun isActive(featureFlagType: FeatureFlagType): Boolean

    /**
     * Reads the flags again from the current configuration.
     */
    fun invalidate()
}
