/*
 * Turns a choice on the current menu step into the node the user should see next, by resolving map
 * nodes against the choices made so far. transformToDerivedMenuNode drives the flow: it peeks at
 * the next timeline node and either passes a product straight through, hides the option, or
 * resolves a map via generateDerivedMenuNode and resolveMapToMenuNode. Each derived node is
 * remembered against its input in transformedNodeLookup so callers can recover the original
 * choice. All state about the timeline, current index and selections is read from the
 * MenuNodeTracker passed into each call.
 */
package com.cynenix.ticketing.selection.engine

import com.cynenix.ticketing.model.DisplayItem
import com.cynenix.ticketing.model.LinkedMenuNode
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeGroup
import com.cynenix.ticketing.model.MenuNodeList
import com.cynenix.ticketing.model.MenuNodeMap
import com.cynenix.ticketing.model.MenuNodeProduct

import timber.log.Timber

class ProductBuilderEngine {

    // Derived nodes, mapped back to the input node they were transformed from.
    private val transformedNodeLookup = mutableMapOf<MenuNode, MenuNode>()

    /**
     * Resolves a key only through the tracker's nodeCache, so a key absent there gives null.
     */
    fun lookupNodeByKey(nodeKey: String, menuNodeTracker: MenuNodeTracker): MenuNode? {
        return menuNodeTracker.nodeCache[nodeKey]
    }

    /**
     * Gives back the input node a derived node was built from, or null if the node did not come
     * out of transformToDerivedMenuNode.
     */
    fun lookupTransformedNode(productNode: MenuNode): MenuNode? {
        return transformedNodeLookup[productNode]
    }

    /**
     * Three outcomes: with no next node, the input is returned unchanged; a product next node is
     * returned in place of the input; otherwise the input is hidden (null) or replaced by a
     * derived node. When the next node is not a map, generateDerivedMenuNode yields null and
     * shouldHideNode is false, so control falls through to return the input node.
     */
    fun transformToDerivedMenuNode(inputNode: MenuNode, menuNodeTracker: MenuNodeTracker): MenuNode? {
        // Snag the next menu node first
        val nextNode = menuNodeTracker.getNextNode(menuNodeTracker.currentIndex)
        nextNode?.let { menuNodeInTimeline ->
            if (menuNodeInTimeline !is MenuNodeProduct) {
                val groupedData = menuNodeTracker.generateGroupedData()
                val selectionData = menuNodeTracker.generateSelectionData()
                // An option whose key is already a value in either selection map has been picked
                // on an earlier step, so it is not offered again.
                if (hideNodeIfAlreadySelected(inputNode, groupedData, selectionData)) return null
                // The current step's key is the parent under which the input's key is recorded as
                // the candidate selection.
                val derivedProductNode = generateDerivedMenuNode(
                    menuNodeInTimeline,
                    menuNodeTracker.menuNodeForIndex().key,
                    inputNode.key,
                    inputNode.displayItem,
                    groupedData,
                    selectionData,
                    menuNodeTracker
                )
                // Hidden when a map finds no match for this candidate, or when it resolves to a
                // product with no price.
                if (shouldHideNode(menuNodeInTimeline, derivedProductNode)) {
                    return null
                }

                derivedProductNode?.let { derivedNode ->
                    transformedNodeLookup[derivedNode] = inputNode
                    return derivedNode
                }
            } else {
                return menuNodeInTimeline
            }
        }
        return inputNode
    }

    private fun hideNodeIfAlreadySelected(
        inputNode: MenuNode,
        groupedData: MutableMap<String, String>,
        selectionData: MutableMap<String, String>
    ) = groupedData.containsValue(inputNode.key) || selectionData.containsValue(inputNode.key)

    /**
     * Builds a key-to-node map for one step: the step's node, its children, and the nodes named by
     * the items of any list or group child. Item keys missing from the tracker cache are skipped,
     * and a later entry with the same key overwrites an earlier one.
     */
    fun generateNodeLookupAtIndex(givenIndex: Int, menuNodeTracker: MenuNodeTracker): Map<String, MenuNode> {
        val nodeCache = mutableMapOf<String, MenuNode>()
        val menuNode = menuNodeTracker.menuNodeForIndex(givenIndex)
        nodeCache[menuNode.key] = menuNode
        menuNodeTracker.childNodesForIndex(givenIndex).map { childNode ->
            nodeCache[childNode.key] = childNode
            when (childNode) {
                is MenuNodeList -> {
                    val items = childNode.items ?: emptyList()
                    items.forEach { item ->
                        lookupNodeByKey(item, menuNodeTracker)?.run { nodeCache[item] = this }
                    }
                }
                is MenuNodeGroup -> {
                    val items = childNode.items ?: emptyList()
                    items.forEach { item ->
                        lookupNodeByKey(item, menuNodeTracker)?.run { nodeCache[item] = this }
                    }
                }
                else -> {
                }
            }
        }
        return nodeCache.toMap()
    }

    /**
     * Looks at the step before currentIndex; only a linked node whose next key resolves to a map
     * can produce a result, and only a product result is returned, otherwise null.
     */
    fun generateSelectedProductNode(menuNodeTracker: MenuNodeTracker): MenuNodeProduct? {
        val menuNode = menuNodeTracker.menuNodeForIndex(menuNodeTracker.currentIndex - 1)
        if (menuNode is LinkedMenuNode) {
            val nextNodeKey = menuNode.nextNodeKey()
            nextNodeKey?.let { nextKey ->
                val nextNode = lookupNodeByKey(nextKey, menuNodeTracker)
                nextNode?.let { nextNodeInTimeline ->
                    if (nextNodeInTimeline is MenuNodeMap) {
                        // Resolved with the tracker's current selections, without adding a
                        // candidate as generateDerivedMenuNode does.
                        val derivedNode = resolveMapToMenuNode(
                            nextNodeInTimeline,
                            menuNodeTracker.generateGroupedData(),
                            menuNodeTracker.generateSelectionData(),
                            menuNodeTracker
                        )
                        if (derivedNode is MenuNodeProduct) {
                            return derivedNode
                        }
                    }
                }
            }
        }
        return null
    }

    private fun shouldHideNode(nextNode: MenuNode, derivedProductNode: MenuNode?) =
        (nextNode is MenuNodeMap && derivedProductNode == null) ||
            (derivedProductNode is MenuNodeProduct && derivedProductNode.price == null)

    /**
     * Unordered match: each key's selected value must appear somewhere in the row. A key with no
     * selection gives null, which no row contains, so the row fails.
     */
    private fun nodeContainedInProperties(
        userSelectionMap: Map<String, String>,
        menuProperties: List<String>,
        menuPropertyKeys: List<String>
    ): Boolean {
        menuPropertyKeys.forEachIndexed { index, key ->
            if (!menuProperties.contains(userSelectionMap[key])) {
                return false
            }
        }
        return true
    }

    /**
     * Ordered match: the value at position i of the row must equal the selection for the i-th menu
     * key. Example: keys [size, colour] with size=L, colour=Red match row [L, Red, p1] but not
     * [Red, L, p1], which the unordered check would accept.
     */
    private fun nodeContainsPropertiesInOrder(
        userSelectionMap: Map<String, String>,
        menuProperties: List<String>,
        menuPropertyKeys: List<String>
    ): Boolean {
        menuPropertyKeys.forEachIndexed { index, key ->
            if (menuProperties[index] != userSelectionMap[key]) {
                return false
            }
        }
        return true
    }

    /**
     * Picks which selection map to read from groupAsKey, keeps only entries for keys listed in
     * menus, then filters the map rows. The last element of the first matching row is taken as the
     * node key. A null menus or map, or no matching row, gives null.
     */
    private fun resolveMapToMenuNode(
        mapNode: MenuNodeMap,
        groupedData: MutableMap<String, String>,
        selectionData: MutableMap<String, String>,
        navigationCaretaker: MenuNodeTracker
    ): MenuNode? {
        mapNode.menus?.let { menuKeys ->
            val currentSelectionMap = mutableMapOf<String, String>()
            if (mapNode.groupAsKey == true) {
                groupedData.entries.forEach { groupSelection ->
                    if (menuKeys.contains(groupSelection.key)) {
                        currentSelectionMap[groupSelection.key] = groupSelection.value
                    }
                }
            } else {
                selectionData.entries.forEach { userSelection ->
                    if (menuKeys.contains(userSelection.key)) {
                        currentSelectionMap[userSelection.key] = userSelection.value
                    }
                }
            }
            val resultsMap =
                if (mapNode.unordered == true) {
                    mapNode.map?.filter { menuProperties ->
                        nodeContainedInProperties(
                            currentSelectionMap,
                            menuProperties,
                            menuKeys
                        )
                    }
                } else {
                    mapNode.map?.filter { menuProperties ->
                        nodeContainsPropertiesInOrder(
                            currentSelectionMap,
                            menuProperties,
                            menuKeys
                        )
                    }
                }
            resultsMap?.let { results ->
                if (results.isNotEmpty()) {
                    // For rows [[L, Red, p1], [L, Blue, p2]] and selections size=L, colour=Blue,
                    // the ordered filter keeps the second row and p2 is looked up.
                    return lookupNodeByKey(results.first().last(), navigationCaretaker)
                }
            }
        }
        return null
    }

    private fun generateDerivedMenuNode(
        nextMenuNode: MenuNode,
        parentKey: String,
        inputNodeKey: String, // grouped & flattened values get selected
        inputNodeDisplayItem: String? = null,
        groupedData: MutableMap<String, String>,
        selectionData: MutableMap<String, String>,
        menuNodeTracker: MenuNodeTracker
    ): MenuNode? {
        // Records the candidate in both maps before resolving so the map treats it as selected
        // alongside the earlier choices; the caller's maps are changed by this.
        groupedData[parentKey] = inputNodeKey
        selectionData[parentKey] = inputNodeKey
        val selectedNodeKey =
            if (nextMenuNode is MenuNodeMap) {
                resolveMapToMenuNode(nextMenuNode, groupedData, selectionData, menuNodeTracker)
            } else {
                null
            }
        Timber.d("$groupedData resulted in $selectedNodeKey")
        // The resolved node is passed to MenuNode.copy with the input's display item, so the
        // derived node carries the chosen option's display text.
        return selectedNodeKey?.let { MenuNode.copy(it, inputNodeDisplayItem) }
    }
}
