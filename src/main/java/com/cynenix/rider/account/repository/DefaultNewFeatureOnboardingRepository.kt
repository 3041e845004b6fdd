/*
 * Stores one boolean per feature key in the key-value store, under "newFeaturePrompt" plus the
 * key, to decide whether a new-feature screen should be shown.
 */
package com.cynenix.rider.account.repository

import com.cynenix.keyvaluestore.KeyValueStore
import io.reactivex.Completable
import javax.inject.Inject

const val NEW_FEATURE_PROMPT = "newFeaturePrompt"

class DefaultNewFeatureOnboardingRepository @Inject constructor(private val keyValueStore: KeyValueStore) :
        NewFeatureOnboardingRepository {
    override fun updateShowNewFeatureScreen(featureKey: String, shouldShow: Boolean): Completable {
        // The put is awaited on the subscribing thread. An error thrown by blockingAwait goes to
        // the Completable's error path instead of completing it.
        return Completable.create { emitter ->
            keyValueStore.put(NEW_FEATURE_PROMPT + featureKey, shouldShow).blockingAwait()
            emitter.onComplete()
        }
    }

    override fun shouldShowNewFeatureScreen(featureKey: String): Boolean {
        // Falls back to true when nothing is stored for the key, so a feature's screen shows until
        // its flag is saved as false.
        return keyValueStore.getBoolean(NEW_FEATURE_PROMPT + featureKey).blockingGet(true)
    }

}
