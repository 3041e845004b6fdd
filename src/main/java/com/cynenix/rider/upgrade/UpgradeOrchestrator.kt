package com.cynenix.rider.upgrade

import io.reactivex.Observable

/**
 * Runs every upgrade from an older install that is required.
 */
interface UpgradeOrchestrator {

    /**
     * Emits true for each upgrade that is required (as it starts), then completes; completes
     * without emitting when none is.
     */
    fun walkUpgradePath(): Observable<Boolean>
}
