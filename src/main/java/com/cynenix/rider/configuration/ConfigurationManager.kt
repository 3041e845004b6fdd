package com.cynenix.rider.configuration

import com.cynenix.configuration.model.Configuration
import io.reactivex.Completable

/**
 * Hands out the app configuration the app currently runs with, and the drawables it names.
 */
interface ConfigurationManager {

    /**
     * Reloads the configuration from its source; [get] returns the new one once this completes.
     */
    fun invalidate(): Completable

    /**
     * The configuration in use.
     */
    fun get(): Configuration

    /**
     * The drawable resource that a configuration file name stands for, or null if the app has none.
     */
    fun drawableResource(fileName: String): Int?
}
