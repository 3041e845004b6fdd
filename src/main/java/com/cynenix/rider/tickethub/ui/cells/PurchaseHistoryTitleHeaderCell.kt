/*
 * A title heading for the purchase history, inflated into a frame. Its text is tinted mid-gray
 * when the style yields a color set. It is then given full-width params with the shared
 * purchase-history margins.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.util.uiColors

internal class PurchaseHistoryTitleHeaderCell
@JvmOverloads constructor(
    context: Context,
    style: Style? = null
) : FrameLayout(context) {

    init {
        inflate(context, R.layout.custom_view_purchase_history_title_cell, this)

        // The style, its colors object and the derived color set must all be non-null before the
        // tint is applied.
        if (style != null) {
            val colorSchemeJsonObject = style.colors
            if (colorSchemeJsonObject != null) {
                val uiColors = uiColors(colorSchemeJsonObject)
                if (uiColors != null) {
                    findViewById<TextView>(R.id.tv_purchase_history_header_text).setTextColor(uiColors.midGrayColor)
                }
            }
        }
        setMargins()
    }

    // Reuses existing params when present, otherwise builds full-width, content-height params. It
    // then applies the horizontal margin on both sides, the vertical margin on top and zero at the
    // bottom.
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
