/*
 * Drives the injected presenter through the same callbacks as the presenter activity. Unlike the
 * activity, it holds no subscriptions of its own.
 */
package com.cynenix.mvp

import android.os.Bundle

import androidx.fragment.app.Fragment

import javax.inject.Inject

open class LifecycleAwarePresenterFragment<VIEW : CynenixBaseView, PRESENTER : CynenixBasePresenter<VIEW>> : Fragment() {
  @Inject
  lateinit var presenter: PRESENTER

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The presenter must be injected before this point, and the fragment must implement VIEW for
    // the cast to hold.
    presenter.attachView(this as VIEW)
    // An empty Bundle replaces a missing saved state.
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
  }

  override fun onStop() {
    super.onStop()
    presenter.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.onDestroy()
    // Detaching comes after onDestroy, so the presenter still has its view during teardown.
    presenter.detachView()
  }
}
