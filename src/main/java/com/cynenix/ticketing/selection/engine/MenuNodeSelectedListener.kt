/*
 * Callback the selection rows call with the node the rider tapped.
 */
package com.cynenix.ticketing.selection.engine

import com.cynenix.ticketing.model.MenuNode

/**
 * Told when the rider picks a node of the menu.
 */
interface MenuNodeSelectedListener {
    fun onMenuNodeSelected(menuNode: MenuNode)
}
