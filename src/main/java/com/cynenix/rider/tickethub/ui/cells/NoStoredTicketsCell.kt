/*
 * An empty-state block with two stacked messages, both tinted with the style's mid-gray color when
 * a style with a derivable color set is given. Each message setter writes its text and then turns
 * on uniform auto-sizing for that view, so the font size is chosen from a fixed set of steps.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.util.uiColors

internal class NoStoredTicketsCell
@JvmOverloads constructor(
    context: Context,
    style: Style? = null
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.custom_view_no_stored_tickets_cell, this)

        // Colors apply only when the style, its colors object and the derived color set are all
        // non-null; in any other case the layout's own text colors remain.
        if (style != null) {
            val colorSchemeJsonObject = style.colors

            if (colorSchemeJsonObject != null) {
                val uiColors = uiColors(colorSchemeJsonObject)

                if (uiColors != null) {
                    findViewById<TextView>(R.id.tv_no_tickets_tv_top).setTextColor(uiColors.midGrayColor)
                    findViewById<TextView>(R.id.tv_no_tickets_tv_bottom).setTextColor(uiColors.midGrayColor)
                }
            }
        }
    }

    fun setTopMessageText(displayText: String) {
        findViewById<TextView>(R.id.tv_no_tickets_tv_top).text = displayText
        // Auto-sizing chooses among the preset sizes 11, 12, 13 and 14 sp, taking the largest that
        // fits the view, so a longer message is drawn at one of the smaller of these four sizes.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            findViewById<TextView>(R.id.tv_no_tickets_tv_top),
            intArrayOf(
                11,
                12,
                13,
                14
            ),
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    // Same steps as the top message, applied to the lower view with the same four preset sizes.
    fun setBottomMessageText(displayText: String) {
        findViewById<TextView>(R.id.tv_no_tickets_tv_bottom).text = displayText
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
            findViewById<TextView>(R.id.tv_no_tickets_tv_bottom),
            intArrayOf(
                11,
                12,
                13,
                14
            ),
            TypedValue.COMPLEX_UNIT_SP
        )
    }
}
