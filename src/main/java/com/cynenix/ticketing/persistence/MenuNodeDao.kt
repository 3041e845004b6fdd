/*
 * Gives each of the six node kinds the same set of calls: add, delete, update, delete-all,
 * read-all and read-by-key. RoomBackedMenuDao uses only the delete-all, add and read-all calls. It
 * clears and then refills every table on save, and concatenates all six on read.
 * RoomBackedMenuNodeDao in RoomMenuNodeDatabase supplies the storage.
 */
package com.cynenix.ticketing.persistence

import com.cynenix.ticketing.model.MenuNodeGroup
import com.cynenix.ticketing.model.MenuNodeInput
import com.cynenix.ticketing.model.MenuNodeList
import com.cynenix.ticketing.model.MenuNodeMap
import com.cynenix.ticketing.model.MenuNodeOption
import com.cynenix.ticketing.model.MenuNodeProduct

/**
 * Storage of the menu's nodes, one table per node kind, each keyed by the node's key; adding a
 * node whose key is stored replaces it.
 */
interface MenuNodeDao {
    /**
     * RoomBackedMenuDao.saveMenu calls these once per node after clearing the tables, choosing the
     * call by the node's runtime type.
     */
    fun addMenuNodeGroup(menuNodeGroup: MenuNodeGroup)
    fun addMenuNodeInput(menuNodeInput: MenuNodeInput)
    fun addMenuNodeList(menuNodeList: MenuNodeList)
    fun addMenuNodeMap(menuNodeMap: MenuNodeMap)
    fun addMenuNodeProduct(menuNodeProduct: MenuNodeProduct)
    fun addMenuNodeOption(menuNodeOption: MenuNodeOption)

    fun deleteMenuNodeGroup(menuNodeGroup: MenuNodeGroup)
    fun deleteMenuNodeInput(menuNodeInput: MenuNodeInput)
    fun deleteMenuNodeList(menuNodeList: MenuNodeList)
    fun deleteMenuNodeMap(menuNodeMap: MenuNodeMap)
    fun deleteMenuNodeProduct(menuNodeProduct: MenuNodeProduct)
    fun deleteMenuNodeOption(menuNodeOption: MenuNodeOption)

    fun updateMenuNodeGroup(menuNodeGroup: MenuNodeGroup)
    fun updateMenuNodeInput(menuNodeInput: MenuNodeInput)
    fun updateMenuNodeList(menuNodeList: MenuNodeList)
    fun updateMenuNodeMap(menuNodeMap: MenuNodeMap)
    fun updateMenuNodeOption(menuNodeOption: MenuNodeOption)
    fun updateMenuNodeProduct(menuNodeProduct: MenuNodeProduct)

    /**
     * Each call empties one kind's table. saveMenu runs all six so that no node of an earlier menu
     * survives into the new one.
     */
    fun deleteAllMenuNodeGroups()
    fun deleteAllMenuNodeInputs()
    fun deleteAllMenuNodeLists()
    fun deleteAllMenuNodeMaps()
    fun deleteAllMenuNodeOptions()
    fun deleteAllMenuNodeProduct()

    /**
     * RoomBackedMenuDao.menu joins these in the order groups, inputs, lists, maps, options,
     * products, so a rebuilt menu lists nodes by kind rather than in the order they were saved.
     */
    fun getAllMenuNodeGroups(): List<MenuNodeGroup>
    fun getMenuNodeGroupByKey(key: String): List<MenuNodeGroup>
    fun getAllMenuNodeInputs(): List<MenuNodeInput>
    fun getMenuNodeInputByKey(key: String): List<MenuNodeInput>
    fun getAllMenuNodeLists(): List<MenuNodeList>
    fun getMenuNodeListByKey(key: String): List<MenuNodeList>
    fun getAllMenuNodeMaps(): List<MenuNodeMap>
    fun getMenuNodeMapByKey(key: String): List<MenuNodeMap>
    fun getAllMenuNodeProducts(): List<MenuNodeProduct>
    fun getMenuNodeProductByKey(key: String): List<MenuNodeProduct>
    fun getAllMenuNodeOptions(): List<MenuNodeOption>
    fun getMenuNodeOptionsByKey(key: String): List<MenuNodeOption>
}
