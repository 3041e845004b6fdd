/*
 * Callback at the end of a menu path: either the chosen product with its gathered property and
 * metadata maps, or a server failure.
 */
package com.cynenix.ticketing.selection.engine

import com.cynenix.ticketing.model.MenuNodeProduct

/**
 * Told when the menu's path ends at a product, with the properties and metadata the path gathered,
 * or when the menu couldn't be had from the server.
 */
interface ProductSelectedListener {
    fun productSelected(
        selectedItem: MenuNodeProduct,
        propertyData: Map<String, String>,
        metaData: Map<String, String>
    )

    fun serverErrorEncountered()
}
