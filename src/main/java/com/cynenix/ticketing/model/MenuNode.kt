/*
 * Defines the shared shape of menu nodes and builds concrete nodes from a MenuNodeResult. factory
 * matches the result's type string against six names and hands it to one private builder, which
 * copies only the fields its node class takes. Any other type raises IllegalArgumentException.
 * copy rebuilds a node of the same class with a new display item, keeping the old one when none is
 * given, and returns null for a class it does not match.
 */
package com.cynenix.ticketing.model

interface MenuNode {
    val type: String

    val key: String

    val displayItem: String?

    fun displayTitle(): String? {
        // By default a node has no title; MenuNodeInput overrides this to return its
        // displayItemTitle.
        return null
    }
    /**
     * factory compares MenuNodeResult.type with these strings by exact, case-sensitive equality,
     * so "MenuNodeList" selects listFromResult but "menuNodeList" does not.
     */
    companion object {
        private var GROUP = "MenuNodeGroup"
        private var INPUT = "MenuNodeInput"
        private var LIST = "MenuNodeList"
        private var MAP = "MenuNodeMap"
        private var OPTION = "MenuNodeOption"
        private var PRODUCT = "MenuNodeProduct"
        fun factory(result: MenuNodeResult): MenuNode {
            return when (result.type) {
                GROUP -> groupFromResult(result)
                INPUT -> inputFromResult(result)
                LIST -> listFromResult(result)
                MAP -> mapFromResult(result)
                OPTION -> optionFromResult(result)
                PRODUCT -> productFromResult(result)
                else -> {
                    // The message includes the unmatched type, so a result typed "MenuNodeText"
                    // fails here and no partial node is returned.
                    throw IllegalArgumentException("Unsupported MenuNodeResult " + result.type + " attempted in factory")
                }
            }
        }

        /**
         * Only the child keys in items are copied; the new group's itemNodes starts as an empty
         * list and is not filled here.
         */
        private fun groupFromResult(result: MenuNodeResult) : MenuNodeGroup {
            return MenuNodeGroup(
                result.type,
                result.key,
                result.displayItem,
                result.collapsible,
                result.items)
        }

        private fun inputFromResult(result: MenuNodeResult) : MenuNodeInput {
            // next becomes the value returned by nextNodeKey; inputKey and displayRules pass
            // through unchanged and may be null.
            return MenuNodeInput(result.type, result.key, result.displayItem, result.displayItemTitle, result.next, result.inputKey, result.displayRules)
        }

        private fun listFromResult(result: MenuNodeResult) : MenuNodeList {
            // Arguments are positional, so their order must match MenuNodeList's constructor: next
            // comes right after displayItem and displayItemTitle comes last, unlike MenuNodeInput,
            // where the title comes before next.
            return MenuNodeList(
                result.type,
                result.key,
                result.displayItem,
                result.next,
                result.metaName,
                result.items,
                result.itemsRef,
                result.displayItemTitle)
        }

        private fun mapFromResult(result: MenuNodeResult) : MenuNodeMap {
            // next, menus, unordered, groupAsKey and map are passed in constructor order without
            // checks, so null values from the result stay null.
            return MenuNodeMap(
                result.type,
                result.key,
                result.displayItem,
                result.next,
                result.menus,
                result.unordered,
                result.groupAsKey,
                result.map)
        }

        private fun optionFromResult(result: MenuNodeResult) : MenuNodeOption {
            // An option node keeps only metaValue beyond the three shared fields.
            return MenuNodeOption(
                result.type,
                result.key,
                result.displayItem,
                result.metaValue)
        }

        private fun productFromResult(result: MenuNodeResult) : MenuNodeProduct {
            // The type string is copied from the result, which here is always "MenuNodeProduct"
            // because factory only calls this builder for that type.
            return MenuNodeProduct(
                result.type, result.key, result.displayItem,
                result.price,
                result.id,
                result.disabled)
        }

        /**
         * Returns a copy of the [node] MenuNode, with its display item replaced by
         * [displayItem] if provided.
         */
        fun copy(node: MenuNode, displayItem: String?): MenuNode? {
            // Every branch keeps the old display item when displayItem is null.
            return when (node) {
                is MenuNodeGroup -> MenuNodeGroup(
                    node.type,
                    node.key,
                    displayItem ?: node.displayItem,
                    node.collapsible,
                    node.items
                )
                is MenuNodeInput -> MenuNodeInput(
                    node.type,
                    node.key,
                    displayItem ?: node.displayItem,
                    node.displayItemTitle,
                    node.next,
                    node.inputKey,
                    node.displayRules
                )
                is MenuNodeList -> MenuNodeList(
                    node.type,
                    node.key,
                    displayItem ?: node.displayItem,
                    node.next,
                    node.metaName,
                    node.items,
                    node.itemsRef,
                    node.displayItemTitle
                )
                is MenuNodeOption -> MenuNodeOption(
                    node.type,
                    node.key,
                    displayItem ?: node.displayItem,
                    node.metaValue
                    )
                is MenuNodeProduct -> MenuNodeProduct(
                    node.type,
                    node.key,
                    displayItem ?: node.displayItem,
                    node.price,
                    node.id,
                    node.disabled
                )
                is MenuNodeMap -> MenuNodeMap(
                    node.type,
                    node.key,
                    displayItem ?: node.displayItem,
                    node.next,
                    node.menus,
                    node.unordered,
                    node.groupAsKey,
                    node.map
                )
                else -> null
            }
        }
    }

}
