/*
 * Adds a per-user cart limit lookup to ProductDataModel.
 */
@file:JvmName("ProductDataModelKt")

package com.cynenix.ticketing.model

fun ProductDataModel.quantityLimit(): Int {
    // Gives -1 if properties or the key is missing or the value is not an integer, e.g. "abc"
    // gives -1.
    return properties?.get("perUserCartLimit")?.toIntOrNull() ?: -1
}
