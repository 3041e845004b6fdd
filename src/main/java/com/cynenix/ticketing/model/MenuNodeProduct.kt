/*
 * Holds a menu node for a product with a price, an id and a disabled flag, all nullable.
 */
package com.cynenix.ticketing.model

class MenuNodeProduct(
    override val type: String,
    override val key: String,
    override val displayItem: String?,
    val price: Int?,
    val id: String?,
    val disabled: Boolean?
) : MenuNode
