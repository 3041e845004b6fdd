package com.cynenix.rider.ftux

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The downloads a fresh install needs before its first screen (configuration, phrases and
 * catalog), and whether they ever completed.
 */
interface FirstLaunchSetupModule {

    /** True once [performFirstLaunchSetup] has completed on this install. */
    fun wasFirstLaunchSetupEverSuccessful(): Single<Boolean>

    /** Downloads what the first launch needs and marks the setup as done when all of it arrived. */
    fun performFirstLaunchSetup(): Completable
}
