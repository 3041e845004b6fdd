package com.cynenix.ticketing.selection.engine

import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeOption

import io.reactivex.Completable

interface MenuNodeTracker {

    val nodeCache: Map<String, MenuNode>

    var currentIndex: Int

    val isInitialized: Boolean

    /**
     * Replaces any previous walk; the starting key must exist in allNodes.
     */
    fun initialize(startingNodeKey: String, allNodes: List<MenuNode>): Completable

    /**
     * Index defaults to the latest step; an index beyond the walked steps throws.
     */
    fun menuNodeForIndex(index: Int = currentIndex): MenuNode

    fun selectedOptionNodeForIndex(index: Int = currentIndex): MenuNode?

    fun childNodesForIndex(index: Int = currentIndex): List<MenuNode>

    fun getNextNode(fromIndex: Int): MenuNode?

    fun selectNode(menuNode: MenuNode, atIndex: Int, fromPreviousOption: MenuNodeOption? = null): Completable

    fun inputTextAdded(inputText: String, index: Int): Completable

    /**
     * Counts direct children plus the items inside any child groups.
     */
    fun totalOptionItemsForIndex(index: Int): Int

    // Maps the key of each MenuNodeGroup that has a selected product or option to itself
    fun generateGroupedData(): MutableMap<String, String>

    /**
     * Maps each step's node key to the key of the option selected there; steps without a selection
     * are left out.
     */
    fun generateSelectionData(): MutableMap<String, String>

    // For each MenuNode with a metaName, map it to the selected MenuNodeOptions metaValue
    // Then for any terminalNodes, similar but for the last-selected MenuNode
    fun generateMetaData(terminalNode: MenuNode? = null) : Map<String, String>

    /** For each MenuNode with a metaName, map it to the selected MenuNodeOptions display value string
     * If this selected option is in the grouped data map, save 2 properties:
     *  - metaName as provided by the option
     *  - metaName + "Group" with the MenuNode's display item as the value
     */
    fun generatePropertyData(terminalNode: MenuNode? = null) : Map<String, String>
}
