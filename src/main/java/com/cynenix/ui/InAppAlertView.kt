/*
 * Inflates the alert layout into this RelativeLayout, fills the title and message from XML
 * attributes, and offers setters for colours, fonts and the cancel glyph. Taps on the glyph go to
 * the onCancelSelected listener. Every touch is also fed to one GestureDetector backed by a
 * SwipeGestureListener, which runs the handlers registered through onSwipeEvent.
 */
package com.cynenix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynenix.ui.gesture.SwipeDirection
import com.cynenix.ui.gesture.SwipeGestureListener

/**
 * An alert shown over a screen: a bold title, a message and a cancel glyph. It can be dismissed
 * with the glyph or with a swipe the screen registers.
 */
class InAppAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val tvAlert: TextView
    private val tvAlertDesc: TextView
    private val tvCancel: TextView
    private val swipeGestureListener = SwipeGestureListener()
    private val gestureDetector = GestureDetector(context, swipeGestureListener)

    init {
        inflate(context, R.layout.custom_view_in_app_alert, this)
        tvAlert = findViewById(R.id.tv_alert)
        tvAlertDesc = findViewById(R.id.tv_alert_desc)
        tvCancel = findViewById(R.id.tv_cancel)
        // attrs may be null for a view built in code; the title and message then keep the layout's
        // own text, as they do for any unset attribute.
        context.obtainStyledAttributes(attrs, R.styleable.InAppAlertView).apply {
            getString(R.styleable.InAppAlertView_alert_title)?.let { tvAlert.text = it }
            getString(R.styleable.InAppAlertView_alert_description)?.let { tvAlertDesc.text = it }
            // Recycling returns the TypedArray for reuse, so it must come after both reads.
            recycle()
        }
    }

    fun setTextColor(color: Int) {
        tvAlert.setTextColor(color)
        tvAlertDesc.setTextColor(color)
        tvCancel.setTextColor(color)
    }

    /** The title's font. */
    fun setBoldTypeface(typeface: Typeface) {
        tvAlert.typeface = typeface
    }

    /** The message's font. */
    fun setTextTypeface(typeface: Typeface) {
        tvAlertDesc.typeface = typeface
    }

    /** The cancel glyph's font. */
    fun setGlyphTypeface(typeface: Typeface) {
        tvCancel.typeface = typeface
    }

    fun setCancelGlyphText(glyph: String) {
        tvCancel.text = glyph
    }

    /** Runs [listener] when the alert is swiped in [direction]. */
    fun onSwipeEvent(direction: SwipeDirection, listener: () -> Unit) {
        swipeGestureListener.onSwipeDetection(direction, listener)
    }

    /** Runs [listener] when the cancel glyph is tapped. */
    fun onCancelSelected(listener: () -> Unit) {
        // setOnClickListener replaces any earlier listener, so only the last one passed here runs.
        tvCancel.setOnClickListener { listener() }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Fed here as well so that a swipe starting on a child, such as the cancel glyph, still
        // reaches the detector.
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The alert consumes the event when the detector does; otherwise the default handling
        // decides.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }
}
