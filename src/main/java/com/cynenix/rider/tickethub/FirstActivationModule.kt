package com.cynenix.rider.tickethub

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remembers whether the rider has acknowledged the dialog shown at their first ticket activation.
 */
interface FirstActivationModule {

    /** True once [setWasFirstActivationShown] has been called; false on a fresh install. */
    fun getWasFirstActivationShown(): Single<Boolean>

    /** Records that the dialog was shown and acknowledged. */
    fun setWasFirstActivationShown(): Completable

    /** Forgets the acknowledgement, so the dialog shows again. */
    fun clear()
}
