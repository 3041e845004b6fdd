/*
 * Holds a menu node with a metaValue; it has no next key because it is not a LinkedMenuNode.
 */
package com.cynenix.ticketing.model

class MenuNodeOption(
    override val type: String,
    override val key: String,
    override val displayItem: String?,
    val metaValue: String?
) : MenuNode
