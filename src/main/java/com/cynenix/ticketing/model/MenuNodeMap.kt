/*
 * Holds a menu node with menu keys, nested string lists in map and optional flags, and exposes its
 * successor key through LinkedMenuNode.
 */
package com.cynenix.ticketing.model

class MenuNodeMap(
    override val type: String,
    override val key: String,
    override val displayItem: String?,
    val next: String?,
    val menus: List<String>?,
    val unordered: Boolean?,
    val groupAsKey: Boolean?,
    val map: List<List<String>>?
) : MenuNode, LinkedMenuNode {

    override fun nextNodeKey(): String? = next
}
