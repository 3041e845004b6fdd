package com.cynenix.payment.model

/**
 * A wrapper around previously purchased line items
 *
 * @property hash an optional hash identifying this set of line items
 * @property lineItems a list of OrderLineItem
 */
data class OrderHistoryContext(
    val hash: String?,
    val lineItems: List<OrderLineItem>
)
