/*
 * Checks the two DisposableHandler strategies. The disposing one, wired into a presenter by
 * delegation, disposes subscriptions on pause and still accepts live ones after resume. The
 * clearing one keeps subscriptions through pause, disposes them only on destroy and stays usable
 * afterwards.
 */
package com.cynenix.mvp

import io.reactivex.disposables.Disposables
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DisposableHandlerTest {

    /**
     * The presenter's lifecycle calls reach the delegated handler, which is what onPause and
     * onResume exercise below.
     */
    private class Presenter : CynenixBasePresenter<CynenixBaseView>(),
        DisposableHandler by DisposingDisposableHandler()

    @Test
    fun presenterDropsItsSubscriptionsOnPauseAndTakesNewOnesAfterResume() {
        val presenter = Presenter()
        val beforePause = Disposables.empty()
        presenter.subscriptions.add(beforePause)

        presenter.onPause()
        assertTrue(beforePause.isDisposed)

        presenter.onResume()
        val afterResume = Disposables.empty()
        presenter.subscriptions.add(afterResume)
        /**
         * A subscription added after resume must stay live, so pausing did not leave the container
         * disposed for good.
         */
        assertFalse(afterResume.isDisposed)
    }

    @Test
    fun clearingHandlerKeepsSubscriptionsThroughPauseUntilDestroy() {
        val handler = ClearingDisposableHandler()
        val subscription = Disposables.empty()
        handler.subscriptions.add(subscription)

        handler.onDisposablePause()
        // Pause alone must not touch this handler's subscriptions.
        assertFalse(subscription.isDisposed)

        handler.onDisposableDestroy()
        assertTrue(subscription.isDisposed)
        val later = Disposables.empty()
        handler.subscriptions.add(later)
        // Destroy cleared the container without disposing it, so a later subscription is not
        // disposed on arrival.
        assertFalse(later.isDisposed)
    }
}
