/*
 * Rewrites the cart from one past order line: it clears the transient tickets first, then saves
 * one new ticket per unit of quantity.
 */
package com.cynenix.rider.tickethub.presenter

import com.cynenix.rider.tickethub.model.OrderLineItemViewModel
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.repository.TicketRepository

/**
 * Replaces the cart with the product and quantity of [orderLine], each ticket at the product's
 * current price.
 */
internal fun TicketRepository.fillCartWith(orderLine: OrderLineItemViewModel) {
    // This runs first so that earlier cart tickets don't remain beside the new ones.
    deleteByStatus("TRANSIENT")
    // A quantity of 3 builds three identical tickets. A quantity of 0 saves none, which leaves the
    // cart empty.
    saveTransient(List(orderLine.quantity) {
        TicketDataModel(
            productId = orderLine.productId,
            price = orderLine.currentPrice,
            metadata = orderLine.meta,
            product = orderLine.productDataModel
        )
    })
}
