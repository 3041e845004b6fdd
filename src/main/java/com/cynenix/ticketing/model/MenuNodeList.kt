/*
 * Holds a menu node with a string item list, metaName and itemsRef, and exposes its successor key
 * and title through both node interfaces.
 */
package com.cynenix.ticketing.model

class MenuNodeList(
    override val type: String,
    override val key: String,
    override val displayItem: String?,
    val next: String?,
    val metaName: String?,
    val items: List<String>?,
    val itemsRef: String?,
    val displayItemTitle: String?
) : MenuNode, LinkedMenuNode {

    /**
     * Yields null when next is null.
     */
    override fun nextNodeKey(): String? = next

    override fun displayTitle(): String? = displayItemTitle
}
