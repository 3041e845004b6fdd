package com.cynenix.rider.upgrade

import io.reactivex.Completable

/**
 * Moves the data an older install of the app left behind (its session, its stored values) into
 * this app, once.
 */
interface UpgradeEvent {

    /**
     * True while the older install's data is still there to move.
     */
    fun isUpgradeRequired(): Boolean

    /**
     * Moves the data and removes the older install's copy, so the upgrade is not required again.
     */
    fun doUpgrade(): Completable
}
