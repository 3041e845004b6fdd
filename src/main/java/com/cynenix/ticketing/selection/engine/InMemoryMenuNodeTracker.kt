/*
 * Tracks a user's path through a graph of menu nodes as an ordered list of steps, each holding the
 * node shown, its resolved child nodes and the node picked there. initialize must run first: it
 * indexes every node by key and seeds step zero. selectNode then records the pick on the current
 * step and appends the next one, first cutting the list back when an earlier index is chosen
 * again. Text typed into input nodes is kept in a separate map keyed by inputKey. The generate
 * methods later walk all steps to flatten the picks into string maps.
 */
package com.cynenix.ticketing.selection.engine

import com.cynenix.ticketing.model.LinkedMenuNode
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeGroup
import com.cynenix.ticketing.model.MenuNodeInput
import com.cynenix.ticketing.model.MenuNodeList
import com.cynenix.ticketing.model.MenuNodeOption
import com.cynenix.ticketing.model.MenuNodeProduct

import io.reactivex.Completable

import timber.log.Timber

class InMemoryMenuNodeTracker : MenuNodeTracker {

    /**
     * Set only by initialize; reading it before then (through nodeCache, getNextNode or child
     * generation) throws UninitializedPropertyAccessException.
     */
    lateinit var localNodeCache: Map<String, MenuNode>
    private val inputValuesCache = mutableMapOf<String, String>()
    /**
     * The step at position i is the node shown at index i; the methods here keep steps.size equal
     * to currentIndex + 1 once a start node has been found.
     */
    private var steps: MutableList<Step> = mutableListOf()

    override val nodeCache: Map<String, MenuNode>
        get() = localNodeCache

    override var currentIndex = 0

    override val isInitialized: Boolean
        get() = steps.isNotEmpty()

    override fun initialize(startingNodeKey: String, allNodes: List<MenuNode>) = Completable.create {
        // Reset state
        steps.clear()
        inputValuesCache.clear()
        currentIndex = 0
        // associateBy keeps the last node when two share a key.
        localNodeCache = allNodes.associateBy { it.key }.toMap()

        // Generate the starting step, or fail out
        val firstNode: MenuNode? = localNodeCache[startingNodeKey]
        // When the key is missing no step is added, so isInitialized stays false.
        if (firstNode == null) it.onError(IllegalArgumentException("MenuNode for $startingNodeKey not found, requires a starting node"))
        else steps.add(generateStep(firstNode))
        it.onComplete()
    }

    override fun menuNodeForIndex(index: Int): MenuNode {
        return steps[index].targetNode
    }

    override fun selectedOptionNodeForIndex(index: Int): MenuNode? {
        return steps[index].selectedOption
    }

    override fun childNodesForIndex(index: Int): List<MenuNode> {
        return steps[index].childrenNodes.toList()
    }

    override fun getNextNode(fromIndex: Int): MenuNode? {
        return (menuNodeForIndex(fromIndex) as? LinkedMenuNode)?.nextNodeKey()?.let { nextKey ->
            localNodeCache[nextKey]
        }
    }

    /**
     * Example: steps 0..3 with currentIndex 3 and atIndex 1 cut the list to steps 0..1, store the
     * pick on step 1 and append step 2. An atIndex above currentIndex skips the reset, and the
     * pick still lands on currentIndex.
     */
    override fun selectNode(menuNode: MenuNode, atIndex: Int, fromPreviousOption: MenuNodeOption?) = Completable.create {
        // Reset previous state of our tracker if index we're setting is less than current
        if (atIndex < currentIndex) {
            try {
                resetBuilderToIndex(atIndex)
            } catch (e: IndexOutOfBoundsException) {
                it.onError(e)
            }
        }

        // Update our step-tracked graph state with selected node
        when {
            // The earlier option is stored on the current step and menuNode itself becomes the
            // next step.
            fromPreviousOption != null -> {
                steps[currentIndex].selectedOption = fromPreviousOption
                addStep(menuNode)
            }
            menuNode is MenuNodeOption -> {
                steps[currentIndex].selectedOption = menuNode
                // The next step is whatever the current node's nextNodeKey points to;
                // requireNotNull throws when the node is not a LinkedMenuNode or the key is not
                // cached.
                addStep(requireNotNull(getNextNode(currentIndex)))
            }
            else -> addStep(menuNode)
        }
        it.onComplete()
    }

    override fun inputTextAdded(inputText: String, index: Int) = Completable.create {
        with(menuNodeForIndex(index)) {
            // An input node whose inputKey is null takes no text and still completes.
            if (this is MenuNodeInput) inputKey?.let { key -> inputValuesCache[key] = inputText }
            else {
                Timber.v("Attempted to input $inputText onto wrong MenuNode type: $type")
                it.onError(IllegalArgumentException("Attempted to input $inputText onto wrong MenuNode type: $type"))
            }
        }
        it.onComplete()
    }

    override fun totalOptionItemsForIndex(index: Int): Int {
        // A group counts once itself plus once per item; children [option, group of 3 items] give
        // 2 + 3 = 5.
        return with(steps[index].childrenNodes) { size + filterIsInstance<MenuNodeGroup>().sumBy { it.items?.size ?: 0 } }
    }

    private fun addStep(nextNode: MenuNode) {
        currentIndex++
        steps.add(generateStep(nextNode))
    }

    private fun generateStep(selectedMenuNode: MenuNode) = Step(
        targetNode = selectedMenuNode,
        childrenNodes = generateChildrenMenuNodes(selectedMenuNode)
    )

    private fun resetBuilderToIndex(updatedIndex: Int) {
        // Valid range is 0..currentIndex; an index equal to currentIndex keeps every step.
        if (updatedIndex < 0 || updatedIndex > currentIndex) throw IndexOutOfBoundsException()
        currentIndex = updatedIndex
        // Keeps steps 0..updatedIndex inclusive, so updatedIndex 1 leaves two steps.
        steps = steps.subList(0, currentIndex + 1)
    }

    /**
     * Item keys with no cached node are skipped. An itemsRef to another list or group adds that
     * node's items after this node's own items. Any other node type gets no children.
     */
    private fun generateChildrenMenuNodes(menuNode: MenuNode): List<MenuNode> {
        return mutableListOf<MenuNode>().also { childrenNodes ->
            when (menuNode) {
                is MenuNodeList -> {
                    menuNode.items?.forEach { itemKey ->
                        localNodeCache[itemKey]?.let { childrenNodes.add(it) }
                    }
                    menuNode.itemsRef?.let { ref ->
                        when (val referencedNode = localNodeCache[ref]) {
                            is MenuNodeList ->
                                referencedNode.items?.forEach { itemKey ->
                                    localNodeCache[itemKey]?.let { childrenNodes.add(it) }
                                }
                            is MenuNodeGroup ->
                                referencedNode.items?.forEach { itemKey ->
                                    localNodeCache[itemKey]?.let { childrenNodes.add(it) }
                                }
                            else -> {}
                        }
                    }
                }
                is MenuNodeGroup -> menuNode.items?.forEach { itemKey ->
                    localNodeCache[itemKey]?.let { childrenNodes.add(it) }
                }
            }
        }.toList()
    }
    /**
     * A group is recorded only when its pick is a product or an option; mapping the key to itself
     * makes the map act as a set.
     */
    override fun generateGroupedData(): MutableMap<String, String> {
        return mutableMapOf<String, String>().also {
            steps.forEach { step ->
                if (step.selectedOption != null) {
                    if (step.selectedOption is MenuNodeProduct || step.selectedOption is MenuNodeOption) {
                        if (step.targetNode is MenuNodeGroup) {
                            it[step.targetNode.key] = step.targetNode.key
                        }
                    }
                }
            }
        }
    }
    /**
     * Maps each step's node key to the key of the node picked there; steps with no pick are left
     * out.
     */
    override fun generateSelectionData() = mutableMapOf<String, String>().also {
        steps.forEach { step ->
            step.selectedOption?.let { option ->
                it[step.targetNode.key] = option.key
            }
        }
    }
    override fun generateMetaData(terminalNode: MenuNode?) = mutableMapOf<String, String>().apply {
        steps.forEach { step ->
            addToMetaDataIfPresent(
                targetNode = step.targetNode,
                option = step.selectedOption,
                metaData = this
            )
        }
        // Pairs terminalNode with the last step's node; steps.last() throws NoSuchElementException
        // when no step exists.
        addToMetaDataIfPresent(
            targetNode = steps.last().targetNode,
            option = terminalNode,
            metaData = this
        )
    }

    override fun generatePropertyData(terminalNode: MenuNode?) = mutableMapOf<String, String>().apply {
        // Built once up front so every step checks the same group set.
        val groupData = generateGroupedData()
        steps.forEach { step ->
            addToPropertiesDataIfPresent(
                targetNode = step.targetNode,
                option = step.selectedOption,
                groupData = groupData,
                dataMap = this
            )
        }
        // Unlike metadata, a null terminal node adds nothing here.
        terminalNode?.let { option ->
            addToPropertiesDataIfPresent(
                targetNode = steps.last().targetNode,
                option = option,
                groupData = groupData,
                dataMap = this
            )
        }
    }

    private fun addToMetaDataIfPresent(targetNode: MenuNode, option: MenuNode?, metaData: MutableMap<String, String>) {
        // Only a list paired with an option, both with a non-empty metaName and metaValue, writes
        // an entry; the early return then skips the input check.
        if (targetNode is MenuNodeList && option is MenuNodeOption) {
            targetNode.metaName.takeIf { !it.isNullOrEmpty() }?.let {
                option.metaValue.takeIf { !it.isNullOrEmpty() }?.let {
                    metaData[targetNode.metaName!!] = option.metaValue!!
                    return
                }
            }
        }
        if (targetNode is MenuNodeInput) {
            targetNode.inputKey?.let {
                // Input nodes write the typed text, or an empty string when nothing was typed.
                metaData[it] = inputValuesCache[it] ?: ""
            }
        }
    }

    private fun addToPropertiesDataIfPresent(targetNode: MenuNode, option: MenuNode?, groupData: Map<String, String>, dataMap: MutableMap<String, String>) {
        if (targetNode is MenuNodeList) {
            targetNode.metaName.takeIf { !it.isNullOrEmpty() }?.let { metaName ->
                option?.displayItem?.let { displayItem ->
                    dataMap[metaName] = displayItem
                }
                // When the picked node's key is also in groupData, a second property named
                // metaName plus "Group" holds the list's displayItem, or an empty string if it has
                // none.
                if (option != null && groupData[option.key] != null) {
                    dataMap["${metaName}Group"] = targetNode.displayItem ?: ""
                }
            }
        }
    }

    /**
     * selectedOption is mutable because a step is created before the user picks anything in it.
     */
    private class Step(
        val targetNode: MenuNode,
        val childrenNodes: List<MenuNode>,
        var selectedOption: MenuNode? = null
    )
}
