/*
 * A full-width footer whose height is fixed to the form-field height dimension instead of wrapping
 * its content.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.widget.FrameLayout
import com.cynenix.rider.R

internal class PurchaseHistoryFooterCell(context: Context) :
    FrameLayout(context) {

    init {
        inflate(context, R.layout.custom_view_purchase_history_footer, this)

        // This value is used as the view's height, not as a margin.
        val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.common_ui_form_field_height)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, bottomMargin)
    }
}
