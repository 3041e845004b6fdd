/*
 * A purchase-history entry built from its layout. It is set to vertical orientation and given full
 * width, the shared purchase-history horizontal margins and a top margin. It is then colored from
 * the style: the badge and amount get the black color and the buy-again label gets the primary
 * color. With no style or no derivable color set, the layout's own colors remain.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.util.uiColors

internal class PurchaseHistoryCell(
    context: Context,
    val style: Style?
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.custom_view_purchase_history_cell, this)
        orientation = VERTICAL
        // Full width, with the purchase history margins
        layoutParams =
            (layoutParams as LayoutParams? ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).also { params ->
                val horizontalMargins =
                    context.resources.getDimensionPixelSize(R.dimen.purchase_history_horizontal_margin)
                // Left and right share one dimension, and the bottom margin is zero, so spacing
                // between stacked cells comes only from each cell's top margin.
                params.setMargins(
                    horizontalMargins,
                    context.resources.getDimensionPixelSize(R.dimen.purchase_history_vertical_margin),
                    horizontalMargins,
                    0
                )
            }
        // Runs after inflation because it looks up views that the layout creates; calling it
        // earlier would find none of them.
        buildPurchaseHistoryCellFromFlags()
    }

    private fun buildPurchaseHistoryCellFromFlags() {
        if (style != null) {
            val colorSchemeJsonObject = style.colors
            if (colorSchemeJsonObject != null) {
                val uiColors = uiColors(colorSchemeJsonObject)
                if (uiColors != null) {
                    findViewById<TextView>(R.id.tv_purchase_history_cell_badge).setTextColor(uiColors.blackColor)
                    findViewById<TextView>(R.id.tv_purchase_history_buy_again).setTextColor(uiColors.primaryColor)
                    findViewById<TextView>(R.id.tv_purchase_history_amount).setTextColor(uiColors.blackColor)
                }
            }
        }
    }
}
