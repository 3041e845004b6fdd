/*
 * Builds one selection page into two containers: a full-page frame used only for input nodes, and
 * a linear list holding a header and one row per child. The setters only store options and
 * listeners that setData reads, so they must be called before setData to affect the page. Rows
 * report taps to the MenuNodeSelectedListener, while the filter and input listeners go to the
 * header and input view holders.
 */
package com.cynenix.ticketing.selection.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeGroup
import com.cynenix.ticketing.model.MenuNodeInput
import com.cynenix.ticketing.model.MenuNodeList
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionFilterViewHolder
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionGroupViewHolder
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionInputViewHolder
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionSingleNodeViewHolder
import com.cynenix.ticketing.selection.ui.viewholder.TicketSelectionTitleViewHolder
import com.cynenix.ui.DeboucedOnClickListener
import com.cynenix.ui.font.FontProvider
import java.util.concurrent.TimeUnit

/**
 * Fills one page of the selection pager from its menu node: an input node takes the whole page;
 * any other shows a title (or a filter field when searchable) above one row per child: groups and
 * lists as expandable rows of their items, other nodes as single rows.
 */
class SelectionLayoutAdapter(
    private val layoutContainer: LinearLayout,
    private val fullPageContainer: FrameLayout,
    private val fontProvider: FontProvider,
    private val colors: Colors,
    private val displayItemsCache: DisplayItemCache,
    private val currencyFormatter: CurrencyFormatter,
    private val menuItemSelectedListener: MenuNodeSelectedListener
) {
    /**
     * Shows a filter field instead of the title, but only when a filter listener is also set.
     */
    private var searchable = false
    /**
     * Expands group rows on creation without animation; list rows ignore it.
     */
    private var expandByDefault = false
    private var onFilterChanged: OnFilterChanged? = null
    /**
     * With no listener, an input node's view is still shown but is never bound to its text or
     * display rules.
     */
    private var onInputValueSubmitted: OnInputValueSubmitted? = null

    fun setSearchable(searchable: Boolean) {
        this.searchable = searchable
    }

    fun setExpandByDefault(expandByDefault: Boolean) {
        this.expandByDefault = expandByDefault
    }

    fun setOnFilterChangedListener(onFilterChanged: OnFilterChanged?) {
        this.onFilterChanged = onFilterChanged
    }

    fun setOnInputValueSubmitted(onInputValueSubmitted: OnInputValueSubmitted?) {
        this.onInputValueSubmitted = onInputValueSubmitted
    }

    /**
     * Rebuilds the page for [targetNode] with [childNodes]; [nodeItemsLookup] resolves the item
     * keys of groups and lists.
     */
    fun setData(targetNode: MenuNode, childNodes: List<MenuNode>, nodeItemsLookup: Map<String, MenuNode>) {
        // Both containers are cleared whatever kind the new node is, so nothing from the previous
        // page lingers in the hidden one.
        layoutContainer.removeAllViews()
        fullPageContainer.removeAllViews()
        val context = layoutContainer.context
        // Worked out once and used alike for the input label, the filter header or the title.
        val targetText = displayItemsCache.generatePresentableText(targetNode)

        // An input node returns here, so childNodes are never drawn for it.
        if (targetNode is MenuNodeInput) {
            val inputView = TicketSelectionInputView(context, fontProvider = fontProvider, colors = colors)
            onInputValueSubmitted?.let { listener ->
                TicketSelectionInputViewHolder(inputView).bind(targetText, targetNode.displayRules, listener)
            }
            fullPageContainer.addView(inputView)
            fullPageContainer.visibility = View.VISIBLE
            layoutContainer.visibility = View.GONE
            return
        }
        fullPageContainer.visibility = View.GONE
        layoutContainer.visibility = View.VISIBLE

        // Copied to a local so the null check smart-casts; the mutable property itself can't be
        // smart-cast.
        val filterListener = onFilterChanged
        if (searchable && filterListener != null) {
            val filterView = TicketSelectionFilterView(context, fontProvider = fontProvider).apply { this.colors = this@SelectionLayoutAdapter.colors }
            TicketSelectionFilterViewHolder(filterView).bind(targetText, filterListener)
            layoutContainer.addView(filterView)
        } else {
            val titleView = TicketSelectionTitleView(context)
            TicketSelectionTitleViewHolder(titleView).bind(targetText)
            layoutContainer.addView(titleView)
        }

        // Rows follow the order of childNodes.
        childNodes.forEach { node -> layoutContainer.addView(rowFor(node, nodeItemsLookup)) }
    }

    private fun rowFor(node: MenuNode, nodeItemsLookup: Map<String, MenuNode>): View {
        val context = layoutContainer.context
        return when (node) {
            is MenuNodeGroup -> TicketSelectionGroupView(context).also { view ->
                view.colors = colors
                view.currencyFormatter = currencyFormatter
                view.fontProvider = fontProvider
                // Item keys missing from nodeItemsLookup are dropped silently by mapNotNull, so a
                // group can show fewer items than it names.
                TicketSelectionGroupViewHolder(fontProvider, view, displayItemsCache)
                    .bind(node, node.items.orEmpty().mapNotNull { nodeItemsLookup[it] }, menuItemSelectedListener)
                if (expandByDefault) view.expandWithoutAnimation()
            }
            is MenuNodeList -> TicketSelectionListView(context).also { view ->
                view.colors = colors
                view.currencyFormatter = currencyFormatter
                view.fontProvider = fontProvider
                // A list is bound through the group view holder by rebuilding it as a
                // MenuNodeGroup from its type, key, display item and items.
                TicketSelectionGroupViewHolder(fontProvider, view, displayItemsCache)
                    .bind(
                        MenuNodeGroup(node.type, node.key, node.displayItem, false, node.items),
                        node.items.orEmpty().mapNotNull { nodeItemsLookup[it] },
                        menuItemSelectedListener
                    )
            }
            else -> TicketSelectionSingleNodeView(context, fontProvider = fontProvider).also { view ->
                view.colors = colors
                // Null for every node that isn't a product, which leaves the row without a price
                // and enabled.
                val product = node as? MenuNodeProduct
                TicketSelectionSingleNodeViewHolder(view).bind(
                    fontProvider,
                    displayItemsCache.generatePresentableText(node),
                    product?.price?.let { currencyFormatter.formatHundredthsToAmountWithSymbol(it) },
                    product?.disabled ?: false,
                    object : DeboucedOnClickListener(TimeUnit.SECONDS.toMillis(1)) {
                        // Fires through a DeboucedOnClickListener built with
                        // TimeUnit.SECONDS.toMillis(1), that is 1000 ms, and hands the tapped node
                        // straight to the selection listener.
                        override fun onDebouncedClick(v: View) {
                            menuItemSelectedListener.onMenuNodeSelected(node)
                        }
                    }
                )
            }
        }
    }
}
