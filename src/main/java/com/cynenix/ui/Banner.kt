/*
 * Shows a text message as a transient banner: animateIn makes it visible, slides it down over 300
 * ms and schedules hideRunnable, which calls animateOut after 3000 ms to slide it up and set it
 * GONE when that animation ends. Both entry points first remove the pending runnable and cancel
 * any running animation, so overlapping calls never leave two timers or competing animations.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line message that slides in at the top of a screen, stays for a few seconds and slides
 * out again. It is hidden until [animateIn] is called.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Kept as one instance so removeCallbacks can find and drop the pending hide.
     */
    private val hideRunnable = Runnable { animateOut() }

    init {
        // Starting GONE means the banner takes no layout space until it is first shown.
        visibility = View.GONE
    }

    /**
     * Colours the text with a configured colour string such as "#2CC26B".
     */
    fun setTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        setTextColor(Color.parseColor(color))
    }

    /**
     * Shows the banner sliding down from above its place and hides it again after
     * [DISPLAY_DURATION_MS]; calling it again while shown restarts the time.
     */
    fun animateIn() {
        // Dropping the pending hide first means a second call restarts the full 3000 ms rather
        // than hiding early.
        removeCallbacks(hideRunnable)
        animate().cancel()
        visibility = View.VISIBLE
        // Before the first layout the height is 0 and the banner simply appears.
        translationY = -height.toFloat()
        animate().translationY(0f).setDuration(ANIMATION_DURATION_MS).start()
        TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(text?.toString(), this, context)
        postDelayed(hideRunnable, DISPLAY_DURATION_MS)
    }

    /**
     * Slides the banner up out of view and hides it.
     */
    fun animateOut() {
        removeCallbacks(hideRunnable)
        animate().cancel()
        animate().translationY(-height.toFloat())
            .setDuration(ANIMATION_DURATION_MS)
            .withEndAction { visibility = View.GONE }
            .start()
    }

    override fun onDetachedFromWindow() {
        // Removing the pending hide keeps animateOut from being posted to a view that is no longer
        // attached.
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ANIMATION_DURATION_MS = 300L
        private const val DISPLAY_DURATION_MS = 3000L
    }
}
