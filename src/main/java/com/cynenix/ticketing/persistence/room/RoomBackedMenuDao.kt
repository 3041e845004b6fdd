/*
 * menu rebuilds a Menu from three key-value entries and the six node tables of MenuNodeDao.
 * saveMenu clears every table, writes each node to its kind's table, then writes the three
 * entries. Both methods are synchronized on the instance, so a read through this object waits for
 * a save in progress rather than seeing half-replaced tables.
 */
package com.cynenix.ticketing.persistence.room

import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.ticketing.model.Menu
import com.cynenix.ticketing.model.MenuNode
import com.cynenix.ticketing.model.MenuNodeGroup
import com.cynenix.ticketing.model.MenuNodeInput
import com.cynenix.ticketing.model.MenuNodeList
import com.cynenix.ticketing.model.MenuNodeMap
import com.cynenix.ticketing.model.MenuNodeOption
import com.cynenix.ticketing.model.MenuNodeProduct
import com.cynenix.ticketing.persistence.MenuDao
import com.cynenix.ticketing.persistence.MenuNodeDao

/**
 * [MenuDao] keeping the nodes in Room and the menu's hash, start node and currency in a key-value
 * store. Calls block; run them off the main thread.
 */
class RoomBackedMenuDao(
    private val menuNodeDao: MenuNodeDao,
    private val keyValueStore: KeyValueStore
) : MenuDao {

    @Synchronized
    override fun menu(): Menu? {
        // Hash and start node are both required: if either is absent, no menu is reported even
        // when the node tables hold rows. A missing currency does not hide the menu.
        val hash = keyValueStore.getString(HASH_KEY).blockingGet() ?: return null
        val startNode = keyValueStore.getString(START_NODE_KEY).blockingGet() ?: return null
        val currency = keyValueStore.getString(CURRENCY_KEY).blockingGet() ?: ""
        // Node order follows the kinds, not the order in which saveMenu received the nodes.
        val nodes: List<MenuNode> = menuNodeDao.getAllMenuNodeGroups() +
            menuNodeDao.getAllMenuNodeInputs() +
            menuNodeDao.getAllMenuNodeLists() +
            menuNodeDao.getAllMenuNodeMaps() +
            menuNodeDao.getAllMenuNodeOptions() +
            menuNodeDao.getAllMenuNodeProducts()
        return Menu(hash, startNode, currency, nodes)
    }

    @Synchronized
    override fun saveMenu(menu: Menu) {
        menuNodeDao.deleteAllMenuNodeGroups()
        menuNodeDao.deleteAllMenuNodeInputs()
        menuNodeDao.deleteAllMenuNodeLists()
        menuNodeDao.deleteAllMenuNodeMaps()
        menuNodeDao.deleteAllMenuNodeOptions()
        menuNodeDao.deleteAllMenuNodeProduct()
        // A node whose type matches none of the six branches is not stored.
        menu.nodes.forEach { node ->
            when (node) {
                is MenuNodeGroup -> menuNodeDao.addMenuNodeGroup(node)
                is MenuNodeInput -> menuNodeDao.addMenuNodeInput(node)
                is MenuNodeList -> menuNodeDao.addMenuNodeList(node)
                is MenuNodeMap -> menuNodeDao.addMenuNodeMap(node)
                is MenuNodeOption -> menuNodeDao.addMenuNodeOption(node)
                is MenuNodeProduct -> menuNodeDao.addMenuNodeProduct(node)
            }
        }
        // andThen runs the puts one after another with the hash last, and blockingAwait rethrows a
        // failed put. Because menu reads the hash first, a store that never held a menu reports
        // none until all three entries are written.
        keyValueStore.put(START_NODE_KEY, menu.startNode)
            .andThen(keyValueStore.put(CURRENCY_KEY, menu.currency))
            .andThen(keyValueStore.put(HASH_KEY, menu.hash))
            .blockingAwait()
    }

    private companion object {
        /**
         * Renaming any of these keys leaves earlier stored entries unread, so menu returns null
         * until the next save.
         */
        const val HASH_KEY = "menuHash"
        const val START_NODE_KEY = "menuStartNode"
        const val CURRENCY_KEY = "menuCurrency"
    }
}
