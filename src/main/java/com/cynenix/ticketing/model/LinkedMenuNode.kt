package com.cynenix.ticketing.model

/**
 * A menu node that leads on to another node of the menu.
 */
interface LinkedMenuNode {
    /** The key of the node that follows this one; null when the path ends here. */
    fun nextNodeKey(): String?
}
