/*
 * A date heading for the purchase-history list. It is inflated vertically, its date text gets the
 * style's mid-gray color, and it is given full-width params with the shared purchase-history
 * margins. Finally, the given regular typeface is set on the date text.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.util.uiColors

internal class PurchaseHistoryDateHeaderCell
@JvmOverloads constructor(
    context: Context,
    style: Style? = null,
    regularTypeface: Typeface? = null
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.custom_view_purchase_history_date_header, this)

        // Only the style itself is checked here; its colors are passed straight to the color
        // helper and the mid-gray value is read from the result.
        if (style != null) {
            findViewById<TextView>(R.id.tv_purchase_history_date_text)
                .setTextColor(uiColors(style.colors).midGrayColor)
        }
        setMargins()

        // The typeface is assigned even when none was passed, so a null argument is handed to the
        // text view as it is.
        findViewById<TextView>(R.id.tv_purchase_history_date_text).run {
            typeface = regularTypeface
        }
    }

    // Reuses existing params when present, else creates full-width, content-height params. It then
    // sets the horizontal margin on both sides, the vertical margin on top and zero at the bottom.
    private fun setMargins() {
        layoutParams =
            (layoutParams as LayoutParams? ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).apply {
                val horizontalMargins = context.resources.getDimensionPixelSize(
                    R.dimen.purchase_history_horizontal_margin
                )
                setMargins(
                    horizontalMargins,
                    context.resources.getDimensionPixelSize(R.dimen.purchase_history_vertical_margin),
                    horizontalMargins,
                    0
                )
            }
    }
}
