/*
 * Disposes subscriptions on pause and creates a new container on the next resume, because a
 * disposed CompositeDisposable disposes anything added to it later.
 */
package com.cynenix.mvp

import io.reactivex.disposables.CompositeDisposable

class DisposingDisposableHandler : DisposableHandler {
  override var subscriptions: CompositeDisposable = CompositeDisposable()

  override fun onDisposableResume() {
    if (subscriptions.isDisposed) {
      subscriptions = CompositeDisposable()
    }
  }

  override fun onDisposablePause() { subscriptions.dispose() }
  override fun onDisposableDestroy() { }
}
