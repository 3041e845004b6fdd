/*
 * Feeds a ViewPager with one SelectionLayout per step of the menu timeline. Page data is held in
 * parallel lists indexed by position, while the timeline list sets the page count and the
 * accessibility text. addPage must store a position's data before the pager instantiates it; built
 * pages are kept in pageCache so later updates can refresh them in place, and removePagesForIndex
 * cuts every list back to a given last position.
 */
package com.cynenix.ticketing.selection.ui

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Colors
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ui.font.FontProvider

class SelectionPagerAdapter(
    val fontProvider: FontProvider,
    val colors: Colors,
    val currencyFormatter: CurrencyFormatter,
    val displayItemsCache: DisplayItemCache,
    val menuItemSelectedListener: MenuNodeSelectedListener
) : PagerAdapter() {

    /**
     * Holds built pages by position; null marks a position not yet instantiated.
     */
    private val pageCache = mutableListOf<SelectionLayout?>()
    private var menuListTimeline = mutableListOf<String>()
    private var targetNodeCache = mutableListOf<MenuNode>()
    private var childNodesCache = mutableListOf<List<MenuNode>>()
    private var isSearchableCache = mutableListOf<Boolean>()
    /**
     * Node lookup merged from every addPage call and shared by all pages.
     */
    private val nodeItemLookup: MutableMap<String, MenuNode> = mutableMapOf()

    var onFilterChangedListener: OnFilterChanged? = null
    var onInputValueSubmitted: OnInputValueSubmitted? = null

    override fun getCount(): Int {
        return menuListTimeline.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return SelectionLayout(
            context = container.context,
            fontProvider = fontProvider,
            colors = colors,
            displayItemsCache = displayItemsCache,
            currencyFormatter = currencyFormatter,
            menuItemSelectedListener = menuItemSelectedListener,
            onFilterChangedListener = onFilterChangedListener,
            onInputValueSubmitted = onInputValueSubmitted,
            targetNode = targetNodeCache.get(position),
            childNodes = childNodesCache.get(position),
            nodeItemsLookup = nodeItemLookup,
            isSearchable = isSearchableCache.get(position)
        ).apply {
            // Tags the view with its page position.
            tag = position
            // Replaces any earlier page at this position, padding unbuilt positions with nulls.
            while (pageCache.size <= position) pageCache.add(null)
            pageCache[position] = this
            container.addView(this)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // Only detaches the view; pageCache still holds the page for later updates.
        container.removeView(view as View)
    }

    @Synchronized
    fun addPage(
        targetNode: MenuNode,
        childNodes: List<MenuNode>,
        menuListTimeline: List<String>,
        nodeLookup: Map<String, MenuNode>,
        currentPageIndex: Int,
        isSearchable: Boolean
    ) {
        // The timeline is replaced wholesale, so getCount follows the latest list passed in.
        this.menuListTimeline = menuListTimeline.toMutableList()

        // Inserting at the index shifts later entries up; the index must not exceed the current
        // list size or add throws.
        targetNodeCache.add(currentPageIndex, targetNode)
        childNodesCache.add(currentPageIndex, childNodes)
        isSearchableCache.add(currentPageIndex, isSearchable)

        // Update node lookup cache
        nodeLookup.entries.forEach { nodeEntry ->
            nodeItemLookup[nodeEntry.key] = nodeEntry.value
        }

        // Update current page
        if (pageCache.size - 1 >= currentPageIndex) {
            // An already-built page is refreshed with this call's nodeLookup rather than the
            // merged one.
            pageCache[currentPageIndex]?.updateLayoutsMenuNodes(
                targetNode = targetNode,
                childNodes = childNodes,
                nodeItemsLookup = nodeLookup,
                expandByDefault = false
            )
        }
        notifyDataSetChanged()
    }

    fun removePagesForIndex(updatedTerminalIndex: Int) {
        // Each list is trimmed by its own size, so lists of differing lengths are all cut.
        trimAfter(pageCache, updatedTerminalIndex)
        // Example: with last index 1 and four timeline entries, entries 3 and 2 are removed and
        // two remain; a negative index empties each list.
        trimAfter(menuListTimeline, updatedTerminalIndex)
        trimAfter(targetNodeCache, updatedTerminalIndex)
        trimAfter(childNodesCache, updatedTerminalIndex)
        trimAfter(isSearchableCache, updatedTerminalIndex)
    }

    /**
     * Removes from the end until at most lastIndex + 1 entries remain.
     */
    private fun trimAfter(list: MutableList<*>, lastIndex: Int) {
        while (list.size > lastIndex + 1) list.removeAt(list.size - 1)
    }

    /**
     * Position must already exist in childNodesCache and pageCache. Unlike addPage, the refreshed
     * page is shown expanded and uses the merged lookup.
     */
    fun updateMenu(position: Int, updatedChildNodes: List<MenuNode>) {
        childNodesCache[position] = updatedChildNodes
        pageCache[position]?.updateLayoutsMenuNodes(
            targetNode = targetNodeCache[position],
            childNodes = childNodesCache[position],
            nodeItemsLookup = nodeItemLookup,
            expandByDefault = true
        )
    }

    // Custom method for ada accessible tab item names
    fun getAdaTabAnnouncementFor(pageIndex: Int): String = menuListTimeline[pageIndex]
}
