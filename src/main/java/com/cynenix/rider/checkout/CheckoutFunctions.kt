/*
 * Groups the cart's TRANSIENT tickets into lists keyed by product id, newest first, and wraps a
 * stored payment method as a single-method purchase option marked EXISTING.
 */
package com.cynenix.rider.checkout

import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.repository.TicketRepository

fun TicketRepository.getTicketsAndQuantitiesInCart(): Map<String, List<TicketDataModel>> =
    getByStatus("TRANSIENT", TicketSorting.ADDED_DATE_DESC)
        .fold(
            mutableMapOf<String, MutableList<TicketDataModel>>()
        ) { acc, ticketModel ->
            val productId = ticketModel.productId

            // A ticket with a null product id never gets a list, so the safe-call add below leaves
            // it out of the result; each list keeps the repository's newest-first order.
            if (acc[productId] == null && productId != null) {
                acc[productId] = mutableListOf()
            }

            acc[productId]?.add(ticketModel)

            acc
        }


/**
 * The purchase option that pays with this stored payment method.
 */
fun PaymentMethod.createPaymentMethodPurchaseOption(): PaymentMethodPurchaseOption =
    SinglePaymentMethodPurchaseOption(this, PaymentMethodPurchaseOption.PurchaseOption.EXISTING, true)
