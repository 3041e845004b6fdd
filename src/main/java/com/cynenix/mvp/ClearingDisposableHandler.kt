/*
 * Keeps subscriptions alive through resume and pause and clears them only on destroy.
 */
package com.cynenix.mvp

import io.reactivex.disposables.CompositeDisposable

class ClearingDisposableHandler : DisposableHandler {
  override var subscriptions: CompositeDisposable = CompositeDisposable()

  override fun onDisposableResume() {}
  override fun onDisposablePause() {}
  /**
   * Unlike dispose, clear leaves the container open, so later additions still work.
   */
  override fun onDisposableDestroy() { subscriptions.clear() }
}
