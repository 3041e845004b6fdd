/*
 * Declares the host lifecycle callbacks an observer receives; onCreate takes a non-null Bundle, so
 * callers must supply one even on first creation.
 */
package com.cynenix.mvp

import android.os.Bundle

/**
 * Receives the lifecycle callbacks of an activity or fragment; [CompositeLifecycleObserver] passes
 * them on to many at once.
 */
interface LifecycleObserver {
    fun onCreate(inState: Bundle)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onSaveInstanceState(outState: Bundle)

    fun onLowMemory()

    fun onDestroyView()
}
