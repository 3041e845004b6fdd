/*
 * A RelativeLayout that pairs a check glyph with a message that can hold clickable phrases, and
 * tracks a checked state that clicking the whole layout flips. Changing isChecked swaps the glyph
 * text between checkedGlyph and uncheckedGlyph and then notifies the registered listener.
 * setMessage writes the text and, when click targets are given, wraps the first match of each
 * target's copy in a clickable, colored span. The state can also be read and written as
 * "true"/"false" strings through DataAware.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cynenix.ui.util.MobilityAnimationUtils

class AgreementCheckLayout : RelativeLayout, DataAware {

    companion object {
        // Default attributes as constants
        private const val DEFAULT_COLOR = Color.BLACK
    }


    /**
     * Refreshes the glyph before notifying the listener, so the glyph is current when the callback
     * runs; assigning the same value still fires the callback.
     */
    var isChecked = false
        set(value) {
            field = value
            toggleCheck()
            onCheckedChangeListener?.onCheckChange(value)
        }

    /**
     * Shares tvCheck's text color with glyphColor, so whichever of the two is set last wins.
     */
    var checkGlyphColor: Int = DEFAULT_COLOR
        set(value) {
            field = value
            tvCheck?.setTextColor(value)
        }

    /**
     * Assigning null keeps the typeface the glyph already has.
     */
    var checkTypeface: Typeface? = null
        set(value) {
            field = value
            value?.let { tvCheck?.typeface = it }
        }

    var glyphColor: Int = DEFAULT_COLOR
        set(value) {
            field = value
            tvCheck?.setTextColor(value)
        }

    var messageTypeface: Typeface? = null

    /**
     * Read only when setMessage builds its spans, so it must be set before that call to take
     * effect.
     */
    var clickableMessageColor: Int = DEFAULT_COLOR

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Setting null leaves the shown glyph unchanged instead of clearing it.
     */
    var uncheckedGlyph: String? = null
        set(value) {
            field = value
            if (value != null) {
                toggleCheck()
            }
        }
    var checkedGlyph: String? = null
        set(value) {
            field = value
            if (value != null) {
                toggleCheck()
            }
        }

    private var tvCheck: TextView? = null
    private var tvMessage: TextView? = null

    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated before the lookups below, or they return null.
        inflate(context, R.layout.custom_view_agreement_check_layout, this)

        tvCheck = findViewById(R.id.tv_check)
        tvMessage = findViewById(R.id.tv_message)
        // ClickableSpan only receives touches when the TextView uses a movement method such as
        // this one.
        tvMessage?.movementMethod = LinkMovementMethod.getInstance()


        // Set default click listener to toggle checked state
        setOnClickListener {
            // Goes through the isChecked setter, so a tap also updates the glyph and calls the
            // listener.
            isChecked = !isChecked // Toggle the checked state
        }
    }

    fun toggleSeparator(enable: Boolean) {
        val v_separator = findViewById<View>(R.id.v_separator)
        v_separator.visibility = if (enable) VISIBLE else GONE
    }

    private fun toggleCheck() {
        tvCheck?.text = if (isChecked) checkedGlyph else uncheckedGlyph
    }

    /**
     * Sets the message text with optional clickable segments.
     *
     * @param messageResId The string resource ID for the message.
     * @param clickTargets A list of [ClickTarget] objects representing clickable segments.
     * @param clickListener A listener to handle click events.
     */
    fun setMessage(messageResId: Int, clickTargets: List<ClickTarget>?, clickListener: OnClickTargetClickedListener?) {
        val message = context.getString(messageResId)
        setMessage(message, clickTargets, clickListener)
    }

    fun setMessage(message: String, clickTargets: List<ClickTarget>?, clickListener: OnClickTargetClickedListener?) {
        tvMessage?.text = message
        // Reuses the message as the check glyph's spoken label.
        val vCheckContentDescription = message + " radio button."
        findViewById<TextView>(R.id.tv_check).contentDescription = vCheckContentDescription
        // If click targets are provided, make them clickable
        if (clickTargets != null) {
            // Replaces the plain text set above; an empty list leaves a copy of the text with no
            // spans.
            val spannableString = SpannableString(message)
            for (clickTarget in clickTargets) {
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.onClick(clickTarget)
                    }
                }

                val start = message.indexOf(clickTarget.copy)
                val end = start + clickTarget.copy.length

                // A copy missing from the message yields start -1 and is skipped.
                if (start >= 0 && end <= message.length) {
                    spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(clickableMessageColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tvMessage?.text = spannableString
        }
    }

    fun bounceUncheckedAgreementMessage() {
        // Draws attention to the message only while the box is still unchecked.
        if (!isChecked) {
            tvMessage?.let {
                MobilityAnimationUtils.getBounceAnimatorSetFor(it).start()
            }
        }
    }

    fun setMessageColor(messageColor: Int) {
        tvMessage?.setTextColor(messageColor)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    // DataAware interface implementation
    override fun getData(): String = isChecked.toString()
    override fun setData(value: String) {
        // Only "true", in any letter case, checks the box; any other string unchecks it, and the
        // listener is notified either way.
        isChecked = value.toBoolean()
    }

    // OnCheckedChangeListener interface
    interface OnCheckedChangeListener {
        fun onCheckChange(isChecked: Boolean)
    }
}
