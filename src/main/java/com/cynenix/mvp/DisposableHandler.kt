/*
 * Defines how a presenter's Rx subscriptions are held and released at resume, pause and destroy,
 * so presenters delegate this to one implementation instead of handling it themselves.
 */
package com.cynenix.mvp

import io.reactivex.disposables.CompositeDisposable

/**
 * Owns a presenter's Rx [subscriptions] and decides, at each lifecycle step, what happens to
 * them: [ClearingDisposableHandler] keeps them until destroy, [DisposingDisposableHandler] drops
 * them on every pause.
 */
interface DisposableHandler {
    /** Where the presenter adds the subscriptions it makes. */
    var subscriptions: CompositeDisposable

    fun onDisposableResume()

    fun onDisposablePause()

    fun onDisposableDestroy()
}
