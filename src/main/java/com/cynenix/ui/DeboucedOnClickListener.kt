package com.cynenix.ui

import android.os.SystemClock
import android.view.View

import java.util.LinkedHashMap

/**
 * onDebouncedClick() is called when the user clicks a view and there has been
 * no click on that view within the previous minimumIntervalMs. Otherwise, the
 * click event is ignored.
 */
abstract class DeboucedOnClickListener(private val minimumIntervalMs: Long) : View.OnClickListener {
    /**
     * Keeps views as strong keys and never removes them, so each clicked view stays referenced for
     * the listener's lifetime.
     */
    private val lastClickMap: MutableMap<View, Long> = LinkedHashMap()

    abstract fun onDebouncedClick(v: View)

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        // uptimeMillis is unaffected by wall-clock changes.
        val currentTimestamp = SystemClock.uptimeMillis()
        // Ignored clicks also refresh the timestamp, so repeated taps keep resetting the interval.
        lastClickMap[clickedView] = currentTimestamp
        if (previousClickTimestamp == null || currentTimestamp - previousClickTimestamp > minimumIntervalMs) {
            onDebouncedClick(clickedView)
        }
    }
}
