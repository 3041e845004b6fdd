/*
 * An accordion view for one menu group: the top pane shows a title, an optional subtitle and icon,
 * and an expander glyph, while the bottom pane lists the group's child nodes as tappable rows
 * after an alert row. Assigning the text, font and color properties writes straight into the
 * inflated views, so initializeViews must have inflated the layout first. generateChildViews
 * rebuilds the bottom pane by clearing it, inserting a new alert view, then adding one row per
 * node whose click reports that node to menuNodeSelectedListener. bindAlertView only reaches the
 * alert view from the latest generateChildViews call.
 */
package com.cynenix.ticketing.selection.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Colors
import com.cynenix.phrase.common.formatPrice
import com.cynenix.ticketing.R
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionSingleNodeViewHolder
import com.cynenix.ui.AccordionBaseView
import com.cynenix.ui.DeboucedOnClickListener
import com.cynenix.ui.TopLevelFunctions
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.UiTopLevelFunctions
import kotlinx.android.synthetic.main.custom_selection_item_parent_view.view.*
import java.util.concurrent.TimeUnit

class TicketSelectionGroupView : AccordionBaseView {
    var currencyFormatter: CurrencyFormatter? = null

    var displayItemCache: DisplayItemCache? = null

    var menuNodeSelectedListener: MenuNodeSelectedListener? = null

    var fontProvider: FontProvider? = null

    var expanderText: String? = null
        set(expanderText) {
            field = expanderText
            // The safe call makes this a no-op if the layout has no tv_expander.
            findViewById<TextView>(R.id.tv_expander)?.text = expanderText
        }

    var titleText: String? = null
        set(titleText) {
            field = titleText
            tv_title.text = titleText
        }

    var subtitleText: String? = null
        set(subtitleText) {
            field = subtitleText
            // Null and "" both hide the subtitle, so an emptied subtitle takes no space in the
            // header.
            if (subtitleText.isNullOrEmpty()) {
                tv_subtitle.visibility = View.GONE
            } else {
                tv_subtitle.text = subtitleText
                tv_subtitle.visibility = View.VISIBLE
            }
        }

    var icon: String? = null
        set(icon) {
            field = icon
            // A null or empty icon hides the start icon.
            if (icon != null && icon.isNotEmpty()) {
                tv_icon_start.text = icon
                tv_icon_start.visibility = View.VISIBLE
            } else {
                tv_icon_start.visibility = View.GONE
            }
        }

    var iconColor: String? = null
        set(iconColor) {
            field = iconColor
            // Color.parseColor accepts strings such as "#FF0000" and throws
            // IllegalArgumentException for anything it cannot parse; null or empty keeps the
            // previous color.
            if (iconColor != null && iconColor.isNotEmpty()) {
                tv_icon_start.setTextColor(Color.parseColor(iconColor))
            }
        }

    var glyphTypeface: Typeface? = null
        set(glyphTypeface) {
            field = glyphTypeface

            // The glyph font is used by the expander and the start icon, whose text is drawn as
            // glyphs rather than words.
            findViewById<TextView>(R.id.tv_expander)?.also {
                it.typeface = glyphTypeface
            }

            tv_icon_start.typeface = glyphTypeface
        }

    var textTypeface: Typeface? = null
        set(textTypeface) {
            field = textTypeface

            // Alert texts take this typeface only when generateChildViews creates them, so set it
            // before generating rows.
            tv_title.typeface = textTypeface

            tv_subtitle.typeface = textTypeface
        }

    var colors: Colors? = null
        set(value) {
            field = value
            // Assigning null keeps the colors already applied; rows and the alert view copy colors
            // only when generated.
            value?.also {
                val uiColors = UiTopLevelFunctions.uiColors(it)
                tv_title.setTextColor(uiColors.blackColor)
                findViewById<TextView>(R.id.tv_expander)?.setTextColor(uiColors.primaryColor)
            }
        }

    /**
     * These stay null until the first generateChildViews, so bindAlertView does nothing before
     * then.
     */
    private var alertViewGroup: ViewGroup? = null
    private var alertTextView: TextView? = null
    private var alertDescTextView: TextView? = null

    /*
     * Constructors
     */

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    /**
     * Generates the (Context) and (Context, AttributeSet) constructors for Java callers; both pass
     * -1 as defStyle.
     */
    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null) : this(context, set, -1)

    /**
     * Generate the view hierarchy.
     */
    override fun initializeViews() {
        // Inflating with this as root attaches the layout's children here, which the synthetic
        // tv_title, tv_subtitle and tv_icon_start lookups depend on.
        View.inflate(context, R.layout.custom_selection_item_parent_view, this)
        topViewGroup = findViewById<View>(com.cynenix.ui.R.id.vg_top) as ViewGroup
        bottomViewGroup = findViewById<View>(com.cynenix.ui.R.id.vg_bottom) as ViewGroup
    }

    override fun getTopPaneResourceId(): Int = R.id.vg_top

    override fun getBottomPaneResourceId(): Int = R.id.vg_bottom

    override fun expand() {
        super.expand()
        // Flipping vertically makes the same glyph point the other way while expanded; collapse
        // resets it to 1.
        findViewById<TextView>(R.id.tv_expander)?.scaleY = -1F
        TopLevelFunctions.performAccessibilityAnnouncementIfEnabled("expanding $titleText", this, context)
        processAccessibilityExpandAction()
    }

    override fun collapse() {
        super.collapse()
        TopLevelFunctions.performAccessibilityAnnouncementIfEnabled("collapsing $titleText", this, context)
        findViewById<TextView>(R.id.tv_expander)?.scaleY = 1F
    }

    private fun processAccessibilityExpandAction() {
        if (TopLevelFunctions.accessibilityEnabled(context)) {
            // After generateChildViews the first child is the alert view, since it is added before
            // any row; an empty pane returns null and nothing happens.
            val firstChild = vg_bottom.getChildAt(0)
            firstChild?.run {
                TopLevelFunctions.performAccessibilityAnnouncementIfEnabled("moving focus to  ",
                        this@TicketSelectionGroupView, this@TicketSelectionGroupView.context)
                this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    fun bindAlertView(alertDisplayText: String?, alertDescriptionDisplayText: String?) {
        // The alert hides only when both texts are null or empty; if either has text, both are
        // written, so a null description clears the old one.
        if (alertDisplayText.isNullOrEmpty() && alertDescriptionDisplayText.isNullOrEmpty()) {
            this.alertViewGroup?.visibility = View.GONE
            return
        }
        this.alertViewGroup?.visibility = View.VISIBLE
        this.alertTextView?.text = alertDisplayText
        this.alertDescTextView?.text = alertDescriptionDisplayText
    }

    /**
     * Generate the nodes' views using their data.
     */
    fun generateChildViews(childNodes: List<MenuNode>) {
        // Clearing also drops the previous alert view, and addAlertViewToList replaces the stored
        // references, so bindAlertView must be called again after each rebuild.
        bottomViewGroup.removeAllViews()
        val inflater = LayoutInflater.from(context)
        addAlertViewToList(inflater, vg_bottom)
        // A node gets a row only when both displayItemCache and fontProvider are set; otherwise it
        // is skipped and the pane holds just the alert view.
        childNodes.forEach { node ->
            displayItemCache?.also { displayItemCache ->
                val presentableText = displayItemCache.generatePresentableText(node)
                // Product nodes may be flagged as disabled; other nodes never are
                val disabled = (node as? MenuNodeProduct)?.disabled ?: false

                fontProvider?.also { fontProvider ->
                    val singleNodeView = TicketSelectionSingleNodeView(
                            context = context,
                            fontProvider = fontProvider).apply {
                        colors = this@TicketSelectionGroupView.colors
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }

                    val vh = TicketSelectionSingleNodeViewHolder(singleNodeView)
                    // The price is null when there is no formatter, the node is not a
                    // MenuNodeProduct, or its price is null.
                    val price = currencyFormatter?.let { formatter ->
                        (node as? MenuNodeProduct)?.price?.formatPrice(formatter)
                    }

                    // 1 second becomes 1000 ms for the listener's debounce period.
                    val debouncePeriod = TimeUnit.SECONDS.toMillis(1)
                    vh.bind(fontProvider, presentableText, price, disabled, object :
                            DeboucedOnClickListener(debouncePeriod) {
                        override fun onDebouncedClick(v: View) {
                            // The lambda captures this iteration's node, so each row reports its
                            // own node.
                            menuNodeSelectedListener?.onMenuNodeSelected(node)
                        }
                    })
                    // Rows are appended in childNodes order, after the alert view.
                    bottomViewGroup.addView(vh.ticketSelectionSingleNodeView)
                }
            }

        }
    }

    private fun addAlertViewToList(inflater: LayoutInflater, parentViewGroup: ViewGroup) {
        // The parent is passed only for layout params; attachToRoot is false because the view is
        // added explicitly at the end.
        this.alertViewGroup = inflater.inflate(R.layout.custom_selection_alert_view,
                parentViewGroup, false) as? ViewGroup
        this.alertTextView = this.alertViewGroup?.findViewById(R.id.tv_alert)
        this.alertDescTextView = this.alertViewGroup?.findViewById(R.id.tv_alert_desc)
        this.alertTextView?.typeface = textTypeface
        this.alertDescTextView?.typeface = textTypeface
        // The alert title is drawn in the black color and the description in mid gray.
        this.colors?.also {
            val uiColors = UiTopLevelFunctions.uiColors(it)
            uiColors?.also { color ->
                this.alertTextView?.setTextColor(color.blackColor)
                this.alertDescTextView?.setTextColor(color.midGrayColor)
            }
        }
        parentViewGroup.addView(this.alertViewGroup)
    }
}
