package com.cynenix.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * A message in which some parts ([ClickTarget]s) are links; tapping one tells the
 * [OnClickTargetClickedListener].
 */
class ClickableTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val tvMessage: TextView

    private var clickableMessageColor: Int = Color.BLUE

    init {
        inflate(context, R.layout.custom_view_clickable_text_layout, this)
        tvMessage = findViewById(R.id.tv_message)
        tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setMessageColor(color: Int) {
        tvMessage.setTextColor(color)
    }

    /**
     * The colour of the link parts; applies to messages set after this call.
     */
    fun setClickableMessageColor(color: Int) {
        clickableMessageColor = color
    }

    /**
     * A tap anywhere on the layout, its message included, calls [listener]; the links keep their
     * own targets.
     */
    fun setOnWholeViewClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
        tvMessage.setOnClickListener(listener)
    }

    fun setMessageTextGravity(gravity: Int) {
        tvMessage.gravity = gravity
    }

    /**
     * Shows [message] with each target's copy (its first occurrence) as a link; a copy that is not
     * in the message is left out.
     */
    fun setMessage(message: String, clickTargets: List<ClickTarget>?, clickListener: OnClickTargetClickedListener?) {
        val spannable = SpannableString(message)
        clickTargets?.forEach { clickTarget ->
            val start = message.indexOf(clickTarget.copy)
            if (start >= 0 && clickTarget.copy.isNotEmpty()) {
                val end = start + clickTarget.copy.length
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.onClick(clickTarget)
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(clickableMessageColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tvMessage.text = spannable
    }
}
