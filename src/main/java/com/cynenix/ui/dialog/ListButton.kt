/*
 * Builds a centred, clickable text row in code, with its label, a text colour parsed from a
 * string, a fixed sp size, a minimum height and a ripple-style background. Only the Focus style
 * turns the text bold. The context must not be null, because the superclass call asserts it.
 */
package com.cynenix.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cynenix.ui.R

/**
 * One full-width button of a [SystemDialog]'s button list; the [ButtonStyle.Focus] button is the
 * dialog's main choice and shows in bold.
 */
class ListButton(
    context: Context?,
    labelText: String?,
    buttonStyle: ButtonStyle,
    buttonTextColor: String
) : AppCompatTextView(context!!) {

    /**
     * How a button of the list is drawn.
     */
    enum class ButtonStyle {
        Normal,
        Focus
    }

    init {
        text = labelText
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        // Color.parseColor throws IllegalArgumentException for a string it can't read, so
        // buttonTextColor must be a valid colour string such as #RRGGBB.
        setTextColor(Color.parseColor(buttonTextColor))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        // Keeps the current typeface and changes only its style, so Focus differs from Normal by
        // weight alone.
        setTypeface(typeface, if (buttonStyle == ButtonStyle.Focus) Typeface.BOLD else Typeface.NORMAL)
        minHeight = resources.getDimensionPixelSize(R.dimen.list_button_min_height)
        val padding = resources.getDimensionPixelSize(R.dimen.common_layout_margin)
        setPadding(padding, 0, padding, 0)
        setBackgroundResource(R.drawable.selectable_item_background)
    }

    companion object {
        private const val TEXT_SIZE_SP = 16f
    }
}
