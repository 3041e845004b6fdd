/*
 * Each implementation carries a single value; the Completable signals that its step is done.
 */
package com.cynenix.rider.upgrade

import io.reactivex.Completable

/**
 * Carries one value over from an older install when it is there, leaving it untouched otherwise.
 */
interface UpgradeIfRequired {
    fun upgradeIfRequired(): Completable
}
