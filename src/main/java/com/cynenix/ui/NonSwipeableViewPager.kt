package com.cynenix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * Paging happens only in code; the touch overrides below ignore all user swipes.
 */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Sets the scroll speed for the default scroller used by the @ViewPager
     *
     * @param durationMillis The duration that the @ViewPager will take to swipe between pages in milliseconds
     */
    fun setScrollSpeed(durationMillis: Int) {
        // Reflection on a private field can fail on other library builds; failure is only logged
        // and the default speed stays.
        try {
            // Replaces the @ViewPager.mScroller field for custom scrolling.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, FixedSpeedScroller(context, durationMillis))
        } catch (error: Throwable) {
            Timber.d(error, "Unable to change Scroller")
        }
    }


    /**
     * Returning false here and below means children still get touches but the pager never scrolls
     * from them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
