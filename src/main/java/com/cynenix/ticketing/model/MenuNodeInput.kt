package com.cynenix.ticketing.model

class MenuNodeInput(
    override val type: String,
    override val key: String,
    override val displayItem: String?,
    val displayItemTitle: String?,
    val next: String?,
    val inputKey: String?,
    /**
     * Rules for displaying input values back to the user and patterns for the value.
     * @return displayRules
     */
    val displayRules: MenuNodeDisplayRules?

) : MenuNode, LinkedMenuNode {
    /**
     * Overrides the interface default of null so input nodes expose their title.
     */
    override fun displayTitle(): String? = displayItemTitle
    /**
     * Linked-node traversal continues at this key; null means no following node.
     */
    override fun nextNodeKey(): String? = next
}
