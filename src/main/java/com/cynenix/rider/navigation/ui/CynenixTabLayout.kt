/*
 * A TabLayout that gives each existing tab an inflated custom view holding a label and a glyph,
 * then recolors both and swaps the glyph text as the selection changes. setItems stores a copy of
 * the items, configures each tab whose index already exists, then registers this layout as its own
 * selection listener, so tabs must be added before setItems or they stay unconfigured. The
 * selection callbacks look up the item by tab position, so the item list and the tab order must
 * line up. Text colors are read whenever a tab is configured or its selection changes, so changing
 * them later only affects later recolors.
 */
package com.cynenix.rider.navigation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.cynenix.rider.R
import com.cynenix.rider.navigation.model.NavigationItem
import com.cynenix.ui.font.FontProvider

/**
 * A subclass of TabLayout whose tabs show a label and a glyph, colored by selection state.
 * The glyph typeface comes from the FontProvider and the tab indicator uses the selected color.
 */
class CynenixTabLayout : com.google.android.material.tabs.TabLayout,
    com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    private var navigationItems : List<NavigationItem> = listOf()
    var selectedColor = Color.BLACK
        set(value) {
            field = value
            // Keeps the tab indicator in step with the selected text color; setting
            // unselectedColor has no such side effect.
            setSelectedTabIndicatorColor(value)
        }
    var unselectedColor = Color.GRAY

    /**
     * Optional; while null, glyph views keep the typeface from their layout.
     */
    private var fontProvider : FontProvider? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs : AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

    fun hasItems(): Boolean = navigationItems.isNotEmpty()

    fun getFontProvider() : FontProvider? {
        return fontProvider
    }

    fun setFontProvider(fontProvider : FontProvider?) {
        this.fontProvider  = fontProvider
    }

    fun setItems(items : List<NavigationItem>) {
        // A copy, so later changes to the caller's list do not shift the icons the callbacks read.
        navigationItems = items.toList()
        items.forEachIndexed { index, navigationItem ->
            configureTab(index, navigationItem)
        }
        addOnTabSelectedListener(this)
    }

    private fun configureTab(tabIndex: Int, item: NavigationItem) {
        // An index with no tab is skipped silently, leaving that item unused.
        val tab = getTabAt(tabIndex) ?: return
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.custom_view_cynenix_tab, null)
        customView.findViewById<TextView>(R.id.tab_text).text = item.label
        // The first coloring follows the tab's current selection state, so an already selected tab
        // starts in selectedColor.
        setTextViewColor(customView.findViewById(R.id.tab_text), tab.isSelected)
        this.fontProvider?.let {
            val tabGlyphTextView = customView.findViewById<TextView>(R.id.tab_glyph)
            tabGlyphTextView.typeface = it.glyphTypeface
        }
        setTextViewColor(customView.findViewById(R.id.tab_glyph), tab.isSelected)

        val tabGlyphTextView = customView.findViewById<TextView>(R.id.tab_glyph)

        tabGlyphTextView.text = if (tab.isSelected) {
            item.selectedIcon
        } else {
            item.unSelectedIcon
        }

        tab.customView = customView
    }

    /**
     * Keeps items whose index has a selected tab and returns the first; with three items and tab 1
     * selected this gives items[1], and it gives null when no tab at those indexes is selected.
     */
    fun getCurrentNavigationItem(items : List<NavigationItem>) : NavigationItem? {
        return items.filterIndexed { index, _ ->
            getTabAt(index)?.isSelected ?: false
        }.firstOrNull()
    }

    override fun onTabSelected(tab: Tab?) {
        if (tab == null) {
            return
        }

        tab.customView?.apply {
            setTextViewColor(this.findViewById(R.id.tab_text), true)
            setTextViewColor(this.findViewById(R.id.tab_glyph), true)
            findViewById<TextView>(R.id.tab_glyph)?.apply {
                // Needs an item at the tab's position; a tab past the end of the stored list
                // throws IndexOutOfBoundsException.
                text = navigationItems[tab.position].selectedIcon
            }
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        if (tab == null) {
            return
        }
        tab.customView?.apply {
            setTextViewColor(this.findViewById(R.id.tab_text), false)
            setTextViewColor(this.findViewById(R.id.tab_glyph), false)
            findViewById<TextView>(R.id.tab_glyph)?.apply {
                text = navigationItems[tab.position].unSelectedIcon
            }
        }
    }

    override fun onTabReselected(tab: Tab?) {}

    /**
     * A null view, such as a layout without the looked-up id, is ignored.
     */
    private fun setTextViewColor(view : TextView?, isSelected : Boolean) {
        view?.setTextColor(
            if (isSelected) {
                selectedColor
            } else {
                unselectedColor
            }
        )
    }
}
