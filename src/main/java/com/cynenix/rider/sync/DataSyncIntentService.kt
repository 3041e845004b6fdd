/*
 * Android service that other components start through buildIntent to run a full server sync. Each
 * intent is gated on the RUNTIME_CONFIG_SYNC feature flag and, when that flag is active, runs
 * SyncStateWithServer on the service's worker thread.
 */
package com.cynenix.rider.sync

import android.app.IntentService
import android.content.Context
import android.content.Intent

import com.cynenix.rider.configuration.feature.FeatureFlagType
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.sync.interactor.SyncStateWithServer

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

/**
 * This service class allows another android component to request
 * that all remote data (user, tickets etc.) sync with the server
 *
 */
class DataSyncIntentService : IntentService(DataSyncIntentService::class.simpleName) {

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, DataSyncIntentService::class.java)
        }
    }

    @Inject
    internal lateinit var featureManager: FeatureManager

    @Inject
    internal lateinit var syncStateWithServer: SyncStateWithServer

    override fun onCreate() {
        // Injection happens before super.onCreate so both lateinit fields are set before any
        // intent is handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("Handling data sync intent...")
        try {
            if (featureManager.isActive(FeatureFlagType.RUNTIME_CONFIG_SYNC)) {
                syncStateWithServer.sync()
            } else {
                Timber.d("Runtime configuration sync is disabled.")
            }
        } catch (e: InterruptedException) {
            // Only interruption is caught here; the thread's interrupt flag is restored so the
            // interruption is not lost.
            Thread.currentThread().interrupt()
        }
    }
}
