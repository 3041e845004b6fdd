/*
 * Replaces whatever duration a scroll requests with the fixed one given at construction, using a
 * decelerating interpolator, so paged views animate at a constant pace.
 */
package com.cynenix.ui

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * A [Scroller] that always takes [durationMillis] to scroll, whatever duration the pager asks for.
 */
class FixedSpeedScroller(context: Context, private val durationMillis: Int) :
    Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, durationMillis)
    }

    /**
     * Without this override the four-argument form would use Scroller's default duration.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, durationMillis)
    }
}
