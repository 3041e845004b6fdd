/*
 * Keeps the list of analytics trackers that the third party settings and configuration call for,
 * and can replace it. The list is built once at construction and again on
 * invalidateAndRecreateTrackers, which invalidates every old tracker before the new list replaces
 * it.
 */
package com.cynenix.rider.eventtracking.eventtracker

import android.app.Application

import com.cynenix.configuration.model.GoogleAnalyticsIntegration
import com.cynenix.eventtracking.EventTracker
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.thirdparty.ThirdPartyManager
import com.cynenix.rider.thirdparty.ThirdPartyType

/**
 * The analytics trackers the app reports to: Firebase Analytics when that third party is set up,
 * and Google Analytics when the configuration names a tracking identifier for it.
 *
 * The set is built from the configuration in use; after a sync may have changed it,
 * [invalidateAndRecreateTrackers] retires the old trackers and builds them again.
 */
class EventTrackers(private val application: Application,
                    private val configurationManager: ConfigurationManager,
                    private val thirdPartyManager: ThirdPartyManager) {

    /**
     * Built while the object is constructed, so the configuration must already be readable when
     * Dagger creates EventTrackers.
     */
    private var trackers: List<NaEventTracker> = createTrackers()

    /**
     * The trackers currently in use, to hand to EventTracking's builder.
     */
    fun getTrackers(): Collection<EventTracker> = trackers

    /**
     * Invalidates every current tracker, then builds a new set from the current configuration.
     */
    fun invalidateAndRecreateTrackers() {
        trackers.forEach { it.invalidate() }
        // getTrackers hands out the list itself, so a caller that kept the old list still holds
        // the invalidated trackers.
        trackers = createTrackers()
    }

    private fun createTrackers(): List<NaEventTracker> {
        val created = mutableListOf<NaEventTracker>()
        // Firebase comes first and Google Analytics second; the list is empty when neither
        // applies.
        if (thirdPartyManager.isEnabled(ThirdPartyType.FIREBASE_ANALYTICS)) {
            created.add(FirebaseAnalyticsEventTracker.create(application))
        }
        googleAnalyticsIntegration()?.let {
            created.add(GoogleAnalyticsEventTracker(application, it))
        }
        return created
    }

    /**
     * The full configuration's integration wins; the launch features' is used when the features
     * name none.
     */
    private fun googleAnalyticsIntegration(): GoogleAnalyticsIntegration? {
        // A null at any link of the features chain falls through to the launch features; if both
        // chains are null, no Google Analytics tracker is built.
        val riderApp = configurationManager.get().riderApp
        return riderApp.features?.config?.analyticsIntegrations?.googleAnalyticsIntegration
                ?: riderApp.launchFeatures?.analyticsIntegrations?.googleAnalyticsIntegration
    }
}
