/*
 * Shows the header of a selection step: a title plus an optional subtext line, both set through
 * properties that write into the inflated layout.
 */
package com.cynenix.ticketing.selection.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.cynenix.ticketing.R
import kotlinx.android.synthetic.main.custom_selection_title_view.view.*

class TicketSelectionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    var titleText: String? = null
        set(value) {
            field = value
            tv_selection_title.text = titleText
        }

    var subTitleView: String? = null
        set(value) {
            field = value
            // Only null hides the subtext. An empty string keeps the line visible but empty,
            // unlike the row views, which hide on empty as well; hiding also clears the old text.
            if (field == null) {
                tv_custom_selection_title_subtext.visibility = View.GONE
                tv_custom_selection_title_subtext.text = ""
            } else {
                tv_custom_selection_title_subtext.visibility = View.VISIBLE
                tv_custom_selection_title_subtext.text = field
            }
        }

    init {
        inflate(context, R.layout.custom_selection_title_view, this)
    }
}
