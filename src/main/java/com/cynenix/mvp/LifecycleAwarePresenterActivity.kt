/*
 * Base activity that passes each of its lifecycle callbacks to an injected presenter after the
 * framework's own handling. It attaches itself as the view on create and detaches after destroy.
 */
package com.cynenix.mvp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class LifecycleAwarePresenterActivity<VIEW : CynenixBaseView, PRESENTER : CynenixBasePresenter<VIEW>> : AppCompatActivity() {
  /**
   * Must be injected before onCreate reaches attachView, or reading the lateinit property throws.
   */
  @Inject
  lateinit var presenter: PRESENTER

  protected val subscriptions = CompositeDisposable()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast only holds if the subclass implements VIEW.
    presenter.attachView(this as VIEW)
    // A null saved state becomes an empty Bundle, because the presenter's onCreate takes a
    // non-null one.
    presenter.onCreate(savedInstanceState ?: Bundle())
  }

  override fun onStart() {
    super.onStart()
    presenter.onStart()
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  override fun onPause() {
    super.onPause()
    presenter.onPause()
    // Clearing disposes the activity's own subscriptions on each pause but keeps the container
    // usable after the next resume.
    subscriptions.clear()
  }

  override fun onStop() {
    super.onStop()
    presenter.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.onDestroy()
    presenter.detachView()
  }
}
