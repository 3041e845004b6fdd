/*
 * Runs each upgrader's Completable on the io scheduler in list order, blocking the caller until
 * each completes; an error rethrown by blockingAwait stops the remaining upgraders.
 */
package com.cynenix.rider.upgrade

import com.cynenix.SchedulerProvider

class AppIdUpgrader constructor(
        private val schedulerProvider: SchedulerProvider,
        private val upgraders: List<@JvmSuppressWildcards UpgradeIfRequired>
) {
    fun checkIfUpgradeIsRequiredAndUpgrade() {
        upgraders.forEach { upgrade ->
            upgrade.upgradeIfRequired()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.io())
                    .blockingAwait()
        }
    }
}
