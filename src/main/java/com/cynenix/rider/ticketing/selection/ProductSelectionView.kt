/*
 * Shows the pages built by ProductSelectionPresenter and reports which page is showing through
 * currentDisplayIndex. The presenter uses that index both to place choices and to decide whether
 * back is allowed.
 */
package com.cynenix.rider.ticketing.selection

import com.cynenix.mvp.CynenixBaseView
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeProduct

/**
 * The product menu walked page by page: each page is one step of the menu, the timeline above
 * names the steps taken, and picking a product ends the walk.
 */
interface ProductSelectionView : CynenixBaseView {

    /** The page shown now. */
    var currentDisplayIndex: Int

    /** Adds the page of [targetNode] with [childNodes] as its choices and shows it. */
    fun showMenu(
        targetNode: MenuNode,
        childNodes: List<MenuNode>,
        menuListTimeline: List<String>,
        nodeItemLookup: Map<String, MenuNode>,
        currentPageIndex: Int
    )

    /** Shows the page already built at [index]. */
    fun showTabAt(index: Int)

    /** Goes back one page. */
    fun moveBack()

    /** Replaces the choices of the current page (e.g. filtered). */
    fun updateMenuNodesDisplayed(updatedChildNodes: List<MenuNode>)

    /**
     * propertyData and metaData are built by the tracker from the walk that led to selectedItem.
     */
    fun onProductSelected(selectedItem: MenuNodeProduct, propertyData: Map<String, String>, metaData: Map<String, String>)

    /**
     * errorDescription may be null when the failure carried no message.
     */
    fun onUnrecoverableErrorEncountered(errorDescription: String?)

    /**
     * Called when the menu could not be loaded.
     */
    fun showErrorFetchingCatalog()

    /**
     * True while the menu is loading, false once loading ends, whether it succeeded or failed.
     */
    fun toggleLoadingView(shouldDisplay: Boolean)
}
