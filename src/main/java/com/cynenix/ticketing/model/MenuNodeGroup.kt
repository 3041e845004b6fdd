/*
 * A group node that lists child keys; itemNodes holds child nodes and starts empty until assigned.
 */
package com.cynenix.ticketing.model

class MenuNodeGroup(
    override val type: String,
    override val key: String,
    override val displayItem: String?,
    /**
     * whether the group can collapse
     */
    val collapsible: Boolean?,
    val items: List<String>?
) : MenuNode {
    var itemNodes: List<MenuNode> = listOf()
}
