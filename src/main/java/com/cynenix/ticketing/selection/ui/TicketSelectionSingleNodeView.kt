/*
 * Draws one selectable row with a title, optional subtitle, price and start icon, using fonts
 * taken from the FontProvider passed at construction. A click anywhere on the row is debounced to
 * one second and passed to onNodeSelectedListener with this view as its argument. Text colours
 * depend on colors and isDisabled together. Setting either one re-runs updateDisabledItemState
 * with the current value of both, so the order in which they are assigned does not matter.
 */
package com.cynenix.ticketing.selection.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.R
import com.cynenix.ui.DeboucedOnClickListener
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.UiTopLevelFunctions
import kotlinx.android.synthetic.main.custom_selection_item_single_node_view.view.*
import java.util.concurrent.TimeUnit

/**
 * fontProvider comes after the parameters that have defaults, so Kotlin callers that leave out
 * attrs must pass it by name, as the list view does.
 */
class TicketSelectionSingleNodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    fontProvider: FontProvider
) : FrameLayout(context, attrs, defStyleAttr) {

    var onNodeSelectedListener: OnClickListener? = null

    var colors: Colors? = null
        set(value) {
            field = value
            updateDisabledItemState(colors, isDisabled)
        }

    var isDisabled: Boolean = false
        set(value) {
            field = value
            updateDisabledItemState(colors, isDisabled)
        }

    var titleText: String? = null
        set(value) {
            field = value
            tv_title.text = field
        }

    var subText: String? = null
        set(value) {
            field = value
            // An empty subtitle is treated like null and removed with GONE.
            if (!field.isNullOrEmpty()) {
                tv_subtitle.text = field
                tv_subtitle.visibility = View.VISIBLE
            } else {
                tv_subtitle.visibility = View.GONE
            }
        }

    var priceText: String? = null
        set(value) {
            field = value
            // An empty or null price removes the price view, so it takes no space in the row.
            if (!field.isNullOrEmpty()) {
                tv_price.text = priceText
                tv_price.visibility = View.VISIBLE
            } else {
                tv_price.visibility = View.GONE
            }
        }

    var icon: String? = null
        set(value) {
            field = value
            // A missing icon is made INVISIBLE rather than GONE, so it keeps its layout space in
            // the row.
            if (!field.isNullOrEmpty()) {
                tv_icon_start.text = icon
                tv_icon_start.visibility = View.VISIBLE
            } else {
                tv_icon_start.visibility = View.INVISIBLE
            }
        }

    var iconColor: String? = null
        set(value) {
            field = value
            field?.run {
                // A null or empty value keeps the current colour; any other value must be
                // parseable by Color.parseColor or it throws.
                if (field!!.isNotEmpty()) {
                    tv_icon_start.setTextColor(Color.parseColor(value))
                }
            }
        }

    init {
        inflate(context, R.layout.custom_selection_item_single_node_view, this)
        // Clicks within 1000 ms of the last one are dropped. The listener is read at click time,
        // so it may be assigned after init.
        setOnClickListener(object : DeboucedOnClickListener(TimeUnit.SECONDS.toMillis(1L)) {
            override fun onDebouncedClick(v: View) {
                onNodeSelectedListener?.onClick(this@TicketSelectionSingleNodeView)
            }
        })

        // The icon uses the glyph typeface; the title, subtitle and price share the default text
        // typeface.
        tv_icon_start.typeface = fontProvider.glyphTypeface
        val textTypeface = fontProvider.default()
        tv_title.typeface = textTypeface
        tv_subtitle.typeface = textTypeface
        tv_price.typeface = textTypeface
    }

    /**
     * If colors is null or uiColors returns null, the current colours stay. When disabled, all
     * three texts share lightGray1Color; when enabled, they get black, mid grey and confirmation
     * colours.
     */
    private fun updateDisabledItemState(colors: Colors?, isDisabled: Boolean) {
        colors?.run {
            UiTopLevelFunctions.uiColors(this)?.let {
                if (isDisabled) {
                    tv_title.setTextColor(it.lightGray1Color)
                    tv_subtitle.setTextColor(it.lightGray1Color)
                    tv_price.setTextColor(it.lightGray1Color)
                } else {
                    tv_title.setTextColor(it.blackColor)
                    tv_subtitle.setTextColor(it.midGrayColor)
                    tv_price.setTextColor(it.confirmationColor)
                }
            }
        }
    }
}
