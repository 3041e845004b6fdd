/*
 * Passes each lifecycle callback on to a list of registered observers, adding each observer only
 * once. Create, start, resume, low memory and destroy view run in the order the observers were
 * added. Pause, stop, destroy and save state run in reverse order, so the last observer added is
 * the first to tear down.
 */
package com.cynenix.mvp

import android.os.Bundle

import java.util.LinkedList

/**
 * Provides a point for notifying multiple [LifecycleObserver]s at once.
 */
class CompositeLifecycleObserver : LifecycleObserver {
    private val observers = LinkedList<LifecycleObserver>()

    /**
     * Add the given [plugin], if it is not already added.
     */
    fun addLifecycleObserver(plugin: LifecycleObserver) {
        // The check uses equals, so an observer equal to one already in the list is not added a
        // second time.
        if (!observers.contains(plugin)) {
            observers.add(plugin)
        }
    }

    /**
     * Removes the given [plugin], if it is already added.
     */
    fun removeLifecycleObserver(plugin: LifecycleObserver) {
        // Removing an observer that is not in the list does nothing.
        observers.remove(plugin)
    }

    override fun onCreate(inState: Bundle) {
        for (i in 0 until observers.size) {
            observers[i].onCreate(inState)
        }
    }

    override fun onStart() {
        for (i in 0 until observers.size) {
            observers[i].onStart()
        }
    }

    override fun onResume() {
        for (i in 0 until observers.size) {
            observers[i].onResume()
        }
    }

    override fun onPause() {
        var i = observers.size

        // Pre-decrement visits indices from size minus one down to zero. An empty list runs no
        // iterations.
        while (--i >= 0) {
            observers[i].onPause()
        }
    }

    override fun onStop() {
        var i = observers.size

        while (--i >= 0) {
            observers[i].onStop()
        }
    }

    override fun onDestroy() {
        var i = observers.size

        while (--i >= 0) {
            observers[i].onDestroy()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        var i = observers.size

        while (--i >= 0) {
            observers[i].onSaveInstanceState(outState)
        }
    }

    override fun onLowMemory() {
        for (i in 0 until observers.size) {
            observers[i].onLowMemory()
        }
    }

    override fun onDestroyView() {
        for (i in 0 until observers.size) {
            observers[i].onDestroyView()
        }
    }
}
