package com.cynenix.payment.model

import org.threeten.bp.Instant

/**
 * A representation of a previously purchased item
 *
 * @property id id of previously purchased order line item
 * @property productId id of the product
 * @property dateTime purchase date of line item
 * @property quantity quantity of product at the time of purchase
 * @property amount monetary amount of the product at the time of purchase
 * @property hideAmount if true then the amount is omitted from display
 * @property purchasable whether the product is purchasable
 * @property currentPrice the current price of the product, if any
 * @property properties A collection of key-value pairs that contains product information.
 * @property meta A collection of key-value pairs that provides meta information about the product.
 * @constructor Creates an instance of [OrderLineItem]
 */

data class OrderLineItem(
    var id: String? = null,
    val productId: String,
    val dateTime: Instant,
    val quantity: Int,
    val amount: Int,
    val hideAmount: Boolean,
    val purchasable: Boolean,
    val currentPrice: Int?,
    val properties: Map<String, String>? = null,
    val meta: Map<String, String>? = null
)
