/*
 * Runs the one-time download of configuration, phrases and catalog on first launch and records
 * success in a key-value store. performFirstLaunchSetup starts the three updates together with
 * Completable.merge and writes the completion flag only after all of them finish, so any failure
 * leaves the flag unset. wasFirstLaunchSetupEverSuccessful reads that flag and treats a missing
 * value as false.
 */
package com.cynenix.rider.ftux

import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.repository.PhraseRepository
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.configuration.repository.ConfigurationRepository
import com.cynenix.ticketing.repository.CatalogRepository
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class DefaultFirstLaunchSetupModule @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val phraseRepository: PhraseRepository,
    private val phraseManager: PhraseManager,
    private val configurationManager: ConfigurationManager,
    private val catalogRepository: CatalogRepository,
    private val featureManager: FeatureManager,
    private val keyValueStore: KeyValueStore,
) : FirstLaunchSetupModule {

    override fun wasFirstLaunchSetupEverSuccessful(): Single<Boolean> {
        // No stored value yields false rather than an empty result.
        return keyValueStore.getBoolean(FIRST_LAUNCH_SYNC_COMPLETED).switchIfEmpty(Single.just(false))
    }

    override fun performFirstLaunchSetup(): Completable {
        // Scope and hash are read once from the configuration as it is before any update runs.
        val config = configurationManager.get()
        return Completable.merge(
            listOf(
                forceInitialConfigUpdate(config.scope, config.hash),
                forceInitialPhraseUpdate(config.scope, config.hash != null),
                forceInitialCatalogUpdate(config.scope),
            ),
        ).andThen(setFirstLaunchComplete())
    }

    /**
     * The phrase download is skipped whenever the current configuration has a hash.
     */
    private fun forceInitialPhraseUpdate(scope: String, downloadedConfig: Boolean): Completable {
        return if (!downloadedConfig) {
            phraseRepository
                .update(scope = scope)
                .ignoreElement()
                .andThen(phraseManager.invalidate())
        } else {
            Completable.complete()
        }
    }

    private fun forceInitialConfigUpdate(scope: String, configHash: String?): Completable {
        return configurationRepository
            .update(scope = scope, configHash = configHash)
            .map {
                // A true result means the configuration changed, so the manager is reloaded
                // synchronously inside map; features are invalidated in either case.
                if (it) {
                    configurationManager.invalidate().blockingAwait()
                }
                featureManager.invalidate()
            }
            .ignoreElement()
    }

    private fun forceInitialCatalogUpdate(scope: String?): Completable {
        // Wraps the blocking catalog sync so its errors reach the merged Completable instead of
        // being thrown.
        return Completable.create {
            try {
                val result = catalogRepository.syncCatalog(scope, false).blockingGet()
                Timber.d("Catalog downloaded from ${javaClass.simpleName} has size ${result.size}")
                it.onComplete()
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    /**
     * Runs only after the merge completes.
     */
    private fun setFirstLaunchComplete() = keyValueStore.put(FIRST_LAUNCH_SYNC_COMPLETED, true)

    companion object {
        private const val FIRST_LAUNCH_SYNC_COMPLETED = "first_launch_sync_completed"
    }
}
