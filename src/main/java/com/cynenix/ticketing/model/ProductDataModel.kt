/*
 * Holds one product's ticket layout, catalog id, ticket count, string properties and its
 * activation, expiration and dependency lists.
 */
package com.cynenix.ticketing.model

data class ProductDataModel(
    val id: String,
    val ticketLayoutId: String,
    var catalogId: String?,
    val ticketQuantity: Int,
    val properties: Map<String, String>?,
    val activations: List<String>?,
    val expirations: List<String>?,
    val dependencies: List<String>?,
    val animation: String
)
