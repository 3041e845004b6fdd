package com.cynenix.rider.configuration

import com.cynenix.configuration.model.Configuration
import com.cynenix.rider.configuration.repository.ConfigurationRepository
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicReference

/**
 * Implementation of ConfigurationManager that caches a configuration in memory and loads resources from a repository.
 *
 * @param configurationRepository The repository to pull configuration from
 */
class InMemoryConfigurationManager(private val configurationRepository: ConfigurationRepository) : ConfigurationManager {
    private var cachedConfiguration: AtomicReference<Configuration> = AtomicReference<Configuration>()

    /**
     * Blocks the constructing thread until the repository returns a configuration, so get() always
     * has a value afterwards.
     */
    init {
        /*
         * This call is blocking because we have no alternative. We cannot proceed until we have a configuration to parse.
         */
        val configuration = configurationRepository.get().blockingGet()
        // Row hints are set on the layouts before caching, so readers never see a configuration
        // without them.
        configuration.getRiderApp()?.apply {
            layouts?.apply {
                setRowHints()
            }
        }
        cachedConfiguration.set(configuration)
    }

    /**
     * Reloads and swaps the cached configuration atomically; until the Completable completes,
     * get() keeps returning the previous one.
     */
    override fun invalidate(): Completable =
        configurationRepository.get()
            .map {
                it.getRiderApp()?.apply {
                    layouts?.apply {
                        setRowHints()
                    }
                }
                cachedConfiguration.set(it)
            }.ignoreElement()

    override fun get(): Configuration = cachedConfiguration.get()

    override fun drawableResource(fileName: String): Int? {
        return configurationRepository.loadResource(fileName, "drawable")
    }
}
