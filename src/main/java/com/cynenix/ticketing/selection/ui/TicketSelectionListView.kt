/*
 * Builds a plain vertical list of selectable menu nodes below one inflated header layout that has
 * a title, optional subtitle, start icon and a hidden alert area. Callers set displayItemCache,
 * currencyFormatter, fontProvider, colors and menuNodeSelectedListener before calling
 * generateChildViews. Each row reads those values when it is created, and a missing cache or font
 * provider skips the row without error. Each row is a TicketSelectionSingleNodeView wrapped in a
 * view holder, and a debounced click on it reports the row's node to the shared listener. The
 * property setters write straight into the inflated child views.
 */
package com.cynenix.ticketing.selection.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Colors
import com.cynenix.phrase.common.formatPrice
import com.cynenix.ticketing.R
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionSingleNodeViewHolder
import com.cynenix.ui.DeboucedOnClickListener
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.UiTopLevelFunctions
import kotlinx.android.synthetic.main.custom_selection_item_list_view.view.*
import java.util.concurrent.TimeUnit

/**
 * A list view to be used in a selection step that doesn't have recyclerview functionality
 */
class TicketSelectionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    var displayItemCache: DisplayItemCache? = null

    var currencyFormatter: CurrencyFormatter? = null

    var menuNodeSelectedListener: MenuNodeSelectedListener? = null

    /**
     * Only the header title is recoloured here. bindAlertView reads colors when it runs, and rows
     * copy it when they are created, so later changes do not reach alerts or rows that already
     * exist.
     */
    var colors: Colors? = null
        set(value) {
            field = value
            value?.run {
                tv_title.setTextColor(UiTopLevelFunctions.uiColors(this).blackColor)
            }
        }

    var fontProvider: FontProvider? = null
    var glyphTypeface: Typeface? = null
        set(value) {
            field = value
            tv_icon_start.typeface = field
        }
    /**
     * bindAlertView also reads this typeface, but only at bind time, so an alert bound earlier
     * keeps its old typeface.
     */
    var textTypeface: Typeface? = null
        set(value) {
            field = value
            tv_title.typeface = field
            tv_subtitle.typeface = field
        }

    var titleText: String? = null
        set(value) {
            field = value
            tv_title.text = field
        }

    var subtitleText: String? = null
        set(value) {
            field = value
            // An empty string is treated like null: the subtitle is removed with GONE, and any
            // previous text stays in it unseen.
            if (!field.isNullOrEmpty()) {
                tv_subtitle.text = field
                tv_subtitle.visibility = View.VISIBLE
            } else {
                tv_subtitle.visibility = View.GONE
            }
        }

    var icon: String? = null
        set(value) {
            field = value
            if (!field.isNullOrEmpty()) {
                tv_icon_start.text = icon
                tv_icon_start.visibility = View.VISIBLE
            } else {
                tv_icon_start.visibility = View.GONE
            }
        }

    var iconColor: String? = null
        set(value) {
            field = value
            // A null or empty value leaves the current icon colour unchanged. A non-empty value
            // must be a string Color.parseColor accepts, such as "#FF0000", or it throws
            // IllegalArgumentException.
            field?.run {
                if (field!!.isNotEmpty()) {
                    tv_icon_start.setTextColor(Color.parseColor(value))
                }
            }
        }

    init {
        // These params apply only until a parent adds the view with params of its own.
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.common_layout_margin), 0,
            context.resources.getDimensionPixelSize(R.dimen.common_layout_margin), 0
        )

        orientation = VERTICAL
        // Inflating with this as root attaches the layout's content to this LinearLayout. The
        // alert area stays hidden until bindAlertView receives both texts.
        inflate(context, R.layout.custom_selection_item_list_view, this).run {
            vg_selection_alert_container.visibility = View.GONE
        }
    }

    fun bindAlertView(alertDisplayText: String?, alertDescriptionDisplaytext: String?) {
        // Both texts are required, so ("Note", "") hides the alert as completely as (null, null).
        if (alertDisplayText.isNullOrEmpty() || alertDescriptionDisplaytext.isNullOrEmpty()) {
            vg_selection_alert_container.visibility = View.GONE
        } else {
            vg_selection_alert_container.visibility = View.VISIBLE
            tv_alert.typeface = textTypeface
            tv_alert_desc.typeface = textTypeface
            // Colours change only when colors is set and uiColors returns a value; otherwise the
            // layout's default colours remain.
            colors?.run {
                UiTopLevelFunctions.uiColors(this)?.let {
                    tv_alert.setTextColor(it.blackColor)
                    tv_alert_desc.setTextColor(it.midGrayColor)
                }
            }
            tv_alert.text = alertDisplayText
            tv_alert_desc.text = alertDescriptionDisplaytext
        }
    }

    /**
     * Rows are appended after the existing children, including the inflated header; nothing is
     * removed first. Nodes for which the cache returns no presentable text get no row.
     */
    fun generateChildViews(childNodes: List<MenuNode>) {
        for (node in childNodes) {
            displayItemCache?.generatePresentableText(node)?.let {
                // A node that is not a MenuNodeProduct is always passed as enabled.
                val disabled = (node as? MenuNodeProduct)?.let { it.disabled } ?: false
                fontProvider?.run {
                    val selectionSingleNodeView = TicketSelectionSingleNodeView(context, fontProvider = this).apply {
                        colors = this@TicketSelectionListView.colors
                    }
                    val ticketSelectionSingleNodeViewHolder = TicketSelectionSingleNodeViewHolder(selectionSingleNodeView)
                    // This is non-null only when a formatter is set, the node is a product and its
                    // price is non-null; in every other case the holder receives null.
                    val priceDisplayValue = currencyFormatter?.run {
                        (node as? MenuNodeProduct)?.let {
                            it.price?.let {
                                it.formatPrice(this)
                            }
                        }
                    }
                    // The debounced listener ignores repeat clicks within 1000 ms. It reads
                    // menuNodeSelectedListener when the click happens, so the listener can be set
                    // or replaced after the rows exist.
                    ticketSelectionSingleNodeViewHolder.bind(this, it, priceDisplayValue, disabled, object : DeboucedOnClickListener(TimeUnit.SECONDS.toMillis(1L)) {
                        override fun onDebouncedClick(v: View) {
                            menuNodeSelectedListener?.onMenuNodeSelected(node)
                        }
                    })
                    addView(ticketSelectionSingleNodeViewHolder.ticketSelectionSingleNodeView)
                }
            }
        }
    }
}
