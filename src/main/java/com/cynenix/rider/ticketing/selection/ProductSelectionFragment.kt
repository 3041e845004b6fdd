/*
 * Shows a paged product menu: a pager of menu pages with a timeline of tabs above it, both kept on
 * the same page through currentDisplayIndex. The presenter drives the screen through the view
 * methods (showMenu, showTabAt, moveBack, updateMenuNodesDisplayed). UI listeners send tab clicks,
 * filter text, submitted input and node choices back to the presenter, tagged with the current
 * index. Chosen products go to productSelectedListener, and other flow events go to
 * selectionProxy; the owner sets both. Injection must finish in onCreate, and the adapter is built
 * in onViewCreated, so adapter-dependent calls do nothing before the view exists.
 */
package com.cynenix.rider.ticketing.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.cynenix.CurrencyFormatter
import com.cynenix.mvp.LifecycleAwarePresenterFragment
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.selection.engine.MenuNodeSelectedListener
import com.cynenix.ticketing.selection.engine.ProductSelectedListener
import com.cynenix.ticketing.selection.engine.SelectionUpdateFlowListener
import com.cynenix.ticketing.selection.ui.OnFilterChanged
import com.cynenix.ticketing.selection.ui.OnInputValueSubmitted
import com.cynenix.ticketing.selection.ui.SelectionPagerAdapter
import com.cynenix.ticketing.selection.ui.TimelineNavigationView
import com.cynenix.ui.TopLevelFunctions.performAccessibilityAnnouncementIfEnabled
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.uiColors

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_product_selection.*

import timber.log.Timber

class ProductSelectionFragment : LifecycleAwarePresenterFragment<ProductSelectionView,
        ProductSelectionPresenter>(), ProductSelectionView {
    companion object {
        /**
         * Passed to vp_selection.setScrollSpeed, so it sets how fast the pager animates between
         * pages.
         */
        const val PAGE_SCROLL_SPEED_MS = 500

        fun newInstance(): ProductSelectionFragment {
            return ProductSelectionFragment()
        }
    }

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    @Inject
    lateinit var configManager: ConfigurationManager

    @Inject
    lateinit var displayItemsCache: DisplayItemCache

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Shared page index for the pager, the timeline and every presenter callback. It is written by
     * showMenu, showTabAt and moveBack.
     */
    override var currentDisplayIndex: Int = 0

    /**
     * Set by the owner; while it is null, chosen products are dropped.
     */
    var productSelectedListener: ProductSelectedListener? = null
    /**
     * Also set by the owner; while it is null, moveBack changes nothing and only logs.
     */
    var selectionProxy: SelectionUpdateFlowListener? = null

    /**
     * Null until onViewCreated, so every ?. call on it before then is skipped.
     */
    private var selectionPagerAdapter: SelectionPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set before the rest of
        // the lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colours from the configuration style are applied to the background, the timeline and
        // every pager page.
        val uiStyle = configManager.get().riderApp.style
        val colors = uiStyle.colors
        val uiColors = uiColors(colors)
        view.setBackgroundColor(uiColors.whiteColor)

        rl_timeline_container.colors = colors
        // These listeners are private vals initialised when the fragment is constructed, so they
        // are already non-null here.
        rl_timeline_container.onTabClickedListener = onTabClickedListener
        rl_timeline_container.onTabChangedListener = onTabChangedListener

        val menuNodeSelectedListener = generateMenuItemSelectedListener()
        selectionPagerAdapter = SelectionPagerAdapter(fontProvider, colors, currencyFormatter, displayItemsCache,
                menuNodeSelectedListener)
        selectionPagerAdapter?.onFilterChangedListener = onFilterChangedListener
        selectionPagerAdapter?.onInputValueSubmitted = onInputValueSubmitted
        // Keeps up to 10 pages on each side of the current one alive, so deeper pages keep their
        // views when the user pages back and forth.
        vp_selection.offscreenPageLimit = 10
        vp_selection.setScrollSpeed(PAGE_SCROLL_SPEED_MS)
        vp_selection.adapter = selectionPagerAdapter
    }

    override fun moveBack() {
        // Without a proxy the index is left alone, so the pager and timeline are not moved and
        // stay matched.
        if (selectionProxy != null) {
            // The index is decremented first, and then the pager, timeline, proxy and announcement
            // all use the new value.
            --currentDisplayIndex
            vp_selection.currentItem = currentDisplayIndex
            rl_timeline_container.moveBack()
            selectionProxy?.backPressed()
            announceAdaForTabChanged(currentDisplayIndex)
        } else {
            Timber.e("Skipping over moveBack call as selectionProxy was not yet set")
        }
    }

    /**
     * Returns true when the back press is handled here. The presenter decides whether a step back
     * is possible and then handles the move.
     */
    fun onBackPressed(): Boolean {
        return if (presenter.canMoveBack()) {
            presenter.moveBackRequested()
            true
        } else {
            false
        }
    }

    override fun onProductSelected(selectedItem: MenuNodeProduct,
                                   propertyData: Map<String, String>,
                                   metaData: Map<String, String>) {
        productSelectedListener?.productSelected(selectedItem, propertyData, metaData)
    }

    override fun onUnrecoverableErrorEncountered(errorDescription: String?) {
        selectionProxy?.onUnrecoverableErrorEncountered(errorDescription)
    }

    /**
     * Reaches the activity only if it implements ProductSelectedListener; otherwise nothing
     * happens.
     */
    override fun showErrorFetchingCatalog() {
        (activity as? ProductSelectedListener)?.serverErrorEncountered()
    }

    override fun showMenu(targetNode: MenuNode, childNodes: List<MenuNode>, menuListTimeline: List<String>,
                          nodeItemLookup: Map<String, MenuNode>, currentPageIndex: Int) {
        // If the view is not built yet, the whole update is skipped, including the index change.
        selectionPagerAdapter?.let {
            currentDisplayIndex = currentPageIndex

            // Adds the page at the new index, with search turned on only if the presenter allows
            // it for that page.
            it.addPage(targetNode, childNodes, menuListTimeline, nodeItemLookup, currentDisplayIndex,
                    presenter.shouldEnableSearch(currentPageIndex))
            // The first page (index 0) stays put. Every deeper page moves the timeline on to its tab.
            rl_timeline_container.updateItems(menuListTimeline, moveToNext = currentDisplayIndex > 0)
            // The pager follows the timeline to the same index, so both show the new page.
            vp_selection.currentItem = currentDisplayIndex
            announceAdaForTabChanged(currentDisplayIndex)
            // Announces the menu header first, then its options.
            announceAdaForMenuAndOptions(targetNode, childNodes)
        }
    }

    /**
     * Jumps to an existing page: the timeline uses moveTo instead of updateItems, so no page is
     * added.
     */
    override fun showTabAt(index: Int) {
        currentDisplayIndex = index
        rl_timeline_container.moveTo(currentDisplayIndex)
        vp_selection.currentItem = currentDisplayIndex
        announceAdaForTabChanged(currentDisplayIndex)
    }

    /**
     * Synchronized on the fragment instance. The loading view is toggled only when the host is an
     * AppCompatActivity.
     */
    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        (activity as? AppCompatActivity)?.let {
            it.displayLoadingView(shouldDisplay)
        }
    }

    override fun updateMenuNodesDisplayed(updatedChildNodes: List<MenuNode>) {
        // Replaces only the children shown on the current page, for example after filtering.
        selectionPagerAdapter?.updateMenu(currentDisplayIndex, updatedChildNodes)
    }

    private val onTabClickedListener = object : TimelineNavigationView.OnTabClickedListener {
        override fun itemClicked(pageIndex: Int) {
            if (selectionPagerAdapter != null) {
                closeKeyboard()

                // Clicks on tabs with no page yet are ignored; with count 3, a click on index 3
                // does nothing.
                if (pageIndex < selectionPagerAdapter!!.count) {
                    presenter.tabClicked(pageIndex)
                }
            }
        }
    }

    private val onTabChangedListener = object : TimelineNavigationView.OnTabChangedListener {
        override fun tabChanged(index: Int) {
            closeKeyboard()
            // Announces currentDisplayIndex rather than the index passed in.
            announceAdaForTabChanged(currentDisplayIndex)
        }
    }

    private val onInputValueSubmitted = object : OnInputValueSubmitted {
        override fun menuNodeInputEntered(inputValue: String) {
            // The submitted text is tagged with the page it was typed on.
            presenter.onTextInputSubmitted(inputValue, currentDisplayIndex)
        }
    }

    private val onFilterChangedListener = object : OnFilterChanged {
        override fun onTextChanged(filterValue: String) {
            presenter.filterResults(filterValue, currentDisplayIndex)
        }

        override fun onFilterCanceled() {
            presenter.filterCanceled(currentDisplayIndex)
        }
    }

    /**
     * A product choice announces a completed purchase. Any other node announces a partial
     * selection and notifies the proxy. In both cases the presenter is told last.
     */
    private fun generateMenuItemSelectedListener(): MenuNodeSelectedListener =
            object : MenuNodeSelectedListener {
                override fun onMenuNodeSelected(menuNode: MenuNode) {
                    closeKeyboard()

                    val presentableText = displayItemsCache.generatePresentableText(menuNode)
                    val name = presentableText.name
                    if (menuNode is MenuNodeProduct) {
                        performAccessibilityAnnouncementIfEnabled(context?.getString(R.string
                                .ra_purchase_completed_accessibility_format, name), vp_selection, context)
                    } else {
                        performAccessibilityAnnouncementIfEnabled(context?.getString(R.string
                                .ra_purchase_partial_selection_accessibility_format, name), vp_selection, context)
                        selectionProxy?.onNextMenuItemSelectionMade()
                    }

                    presenter.onNextMenuNodeSelected(menuNode)
                }
            }

    private fun closeKeyboard() {
        // Uses the pager's window token, so it needs the view to exist.
        val imm = vp_selection.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(vp_selection.windowToken, 0)
    }

    private fun announceAdaForMenuAndOptions(targetNode: MenuNode, childNodes: List<MenuNode>) {
        val presentableText = displayItemsCache.generatePresentableText(targetNode)
        performAccessibilityAnnouncementIfEnabled(context?.getString(R.string.ra_purchasemenu_accessibility_choose_header_format,
                presentableText.breadcrumb), view, context)
        announceOptions(childNodes)
    }

    private fun announceOptions(childNodes: List<MenuNode>) {
        // Each name is appended after ", ", so the names "A" and "B" give ", A, B", including the
        // leading comma.
        var menuItemsAnnouncementString = ""
        for (childNode in childNodes) {
            menuItemsAnnouncementString = "$menuItemsAnnouncementString, ${displayItemsCache.generatePresentableText(childNode).name}"
        }

        performAccessibilityAnnouncementIfEnabled(context?.getString(R.string
                .ra_purchasemenu_accessibility_options_available_format, menuItemsAnnouncementString), view, context)
    }

    /**
     * The tab's announcement text comes from the adapter and is placed into the same header format
     * as the menu announcement.
     */
    private fun announceAdaForTabChanged(tabIndex: Int) {
        performAccessibilityAnnouncementIfEnabled(
                context?.getString(R.string.ra_purchasemenu_accessibility_choose_header_format, selectionPagerAdapter?.getAdaTabAnnouncementFor(tabIndex)),
                view, context)
    }
}
