/*
 * Persists whether the first-activation dialog was acknowledged, as a boolean under one key in the
 * user-behavior key-value store.
 */
package com.cynenix.rider.tickethub

import com.cynenix.keyvaluestore.KeyValueStore
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class DefaultFirstActivationModule @Inject constructor(
  @param:Named("userBehaviorKeyValueStore") private val keyValueStore: KeyValueStore
) : FirstActivationModule {

  companion object {
    const val HAS_ACKNOWLEDGED_DIALOG_KEY = "has_acknowledged_dialog"
  }

  override fun getWasFirstActivationShown(): Single<Boolean> {
    // An absent key gives an empty result, which is mapped to false, so a fresh install reports
    // the dialog as not shown.
    return keyValueStore.getBoolean(HAS_ACKNOWLEDGED_DIALOG_KEY).switchIfEmpty(Single.just(false))
  }

  override fun setWasFirstActivationShown(): Completable {
    return keyValueStore.put(HAS_ACKNOWLEDGED_DIALOG_KEY, true)
  }

  override fun clear() {
    // Blocks the calling thread until the store finishes removing the key.
    keyValueStore.clear(HAS_ACKNOWLEDGED_DIALOG_KEY).blockingAwait()
  }
}
