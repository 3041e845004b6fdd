/*
 * Defines the model kinds that a layout key's prefix selects, and the lookup a bound model answers
 * with a display string.
 */
package com.cynenix.ticketing.ui

/**
 * Which model a ticket layout lookup reads ("ticket.property.x", "product.property.x",
 * "lineItem.property.x").
 */
enum class LayoutModelType {
    TICKET,
    PRODUCT,
    LINE_ITEM
}

/**
 * A model whose values ticket layouts can show.
 */
interface LayoutBindable {
    /** The value of [propertyName] of the [modelType] model this one holds; "" when absent. */
    fun getModelValue(modelType: LayoutModelType, propertyName: String): String
}
