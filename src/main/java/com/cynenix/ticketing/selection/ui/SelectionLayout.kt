/*
 * Hosts one page of the selection flow: it inflates a container layout and hands its list and
 * full-page areas to a SelectionLayoutAdapter that renders a menu node and its children. The full
 * constructor configures the adapter's search, filter, input and expand settings before giving it
 * data, and updateLayoutsMenuNodes later replaces that data.
 */
package com.cynenix.ticketing.selection.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.R
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ui.font.FontProvider

class SelectionLayout : FrameLayout {

    private var fontProvider: FontProvider? = null
    private var colors: Colors? = null
    /**
     * Set only by the full constructor; calling updateLayoutsMenuNodes on a layout built with the
     * context-only constructor throws because this is still uninitialised.
     */
    lateinit var selectionLayoutAdapter: SelectionLayoutAdapter

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        fontProvider: FontProvider,
        colors: Colors,
        displayItemsCache: DisplayItemCache,
        currencyFormatter: CurrencyFormatter,
        menuItemSelectedListener: MenuNodeSelectedListener,
        onFilterChangedListener: OnFilterChanged?,
        onInputValueSubmitted: OnInputValueSubmitted?,
        targetNode: MenuNode,
        childNodes: List<MenuNode>,
        nodeItemsLookup: Map<String, MenuNode>,
        isSearchable: Boolean
    ) : this(context) {

        this.colors = colors
        this.fontProvider = fontProvider

        // Inflating into this view must come first, as both containers are then found inside it.
        inflate(context, R.layout.custom_selection_container, this)
        val vgSelectionLayoutContainer = findViewById<LinearLayout>(R.id.vg_selection_layout_container)
        val vgSelectionFullPageContainer = findViewById<FrameLayout>(R.id.vg_selection_full_page_container)

        selectionLayoutAdapter = SelectionLayoutAdapter(
            vgSelectionLayoutContainer,
            vgSelectionFullPageContainer,
            fontProvider,
            colors,
            displayItemsCache,
            currencyFormatter,
            menuItemSelectedListener
        ).apply {
            setSearchable(isSearchable)
            setOnFilterChangedListener(onFilterChangedListener)
            setOnInputValueSubmitted(onInputValueSubmitted)
            // Pages built here start collapsed; expanding happens only through a later
            // updateLayoutsMenuNodes call.
            setExpandByDefault(false)
            setData(targetNode, childNodes, nodeItemsLookup)
        }
    }

    /**
     * Updates the MenuNode data across all layouts
     * @param targetNode The target MenuNode at the selected index
     * @param childNodes The child MenuNodes of the target MenuNode
     * @param nodeItemsLookup All the currently known MenuNodes for locating [MenuNodeList] and [MenuNodeGroup] items
     * @param expandByDefault Expand all hierarchies in this list
     */
    fun updateLayoutsMenuNodes(
        targetNode: MenuNode,
        childNodes: List<MenuNode>,
        nodeItemsLookup: Map<String, MenuNode>,
        expandByDefault: Boolean
    ) {
        // The expand flag is applied before setData, in the same order as the constructor, so the
        // new data is set with the flag already in place.
        selectionLayoutAdapter.setExpandByDefault(expandByDefault)
        selectionLayoutAdapter.setData(targetNode, childNodes, nodeItemsLookup)
    }
}
