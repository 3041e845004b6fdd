package com.cynenix.rider.configuration.repository

import com.cynenix.configuration.model.Configuration
import io.reactivex.Single

/**
 * Where the app configuration is kept: the last one downloaded, or the bundled default.
 */
interface ConfigurationRepository {

    /**
     * The stored configuration, or the bundled one when none is stored or it can't be read.
     */
    fun get(): Single<Configuration>

    /**
     * The id of the app resource of this type (such as "drawable") that a configuration file name
     * stands for, or null when the app has none.
     */
    fun loadResource(fileName: String, type: String): Int?

    /**
     * Downloads the configuration of [scope] and stores it; emits true when a new one was stored,
     * false when the server had nothing newer than [configHash].
     */
    fun update(scope: String, configHash: String?): Single<Boolean>
}
