/*
 * Turns each upgrade event into an Observable that emits true when that event needs upgrading,
 * then merges them into one stream for callers.
 */
package com.cynenix.rider.upgrade

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

class DefaultUpgradeOrchestrator constructor(
        private val upgradeEvents: List<@JvmSuppressWildcards UpgradeEvent>
) : UpgradeOrchestrator {

    override fun walkUpgradePath(): Observable<Boolean> {
        val upgradeEventObservables = upgradeEvents.map { upgrade ->
            createUpgradeEventObservable(upgrade)
        }

        // merge subscribes to every event's Observable and fails the merged stream as soon as any
        // one of them errors.
        return Observable.merge(upgradeEventObservables)
    }

    private fun createUpgradeEventObservable(upgrade: UpgradeEvent) = Observable.create { observer: ObservableEmitter<Boolean> ->
        if (upgrade.isUpgradeRequired()) {
            // True is emitted before doUpgrade starts, so subscribers learn an upgrade is running
            // before it finishes.
            observer.onNext(true)
            try {
                upgrade.doUpgrade()
                        .subscribe(
                                { observer.onComplete() },
                                { observer.onError(it) }
                        )
            } catch (e: Exception) {
                Timber.tag("REPORT_TAG").e(e, "Squelching error from upgrade")
                observer.onError(e)
            }

        }
        // Events that need no upgrade complete without emitting anything.
        observer.onComplete()
    }
}
