package com.cynenix.ticketing.model

/**
 * Node ids such as startNode refer to the key of an entry in nodes.
 */
data class Menu (

    /**
     * hash of the menu
     * @return hash
     */
    val hash: String,

    /**
     * id of the top/first node in the menu. 
     * @return startNode
     */
    val startNode: String,

    /**
     * currency code the prices are in
     * @return currency
     */
    val currency: String,

    val nodes: List<MenuNode>

    )
