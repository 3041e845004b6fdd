package com.cynenix.rider.configuration

import io.reactivex.Single

/**
 * Asks the backend for the lowest app version it still serves.
 */
interface MinAppVersionModule {

    /**
     * The minimum Android app version, such as "2.4.0"; fails when the backend can't say.
     */
    fun getMinAppVersionAndroid(): Single<String>
}
