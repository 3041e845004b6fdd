package com.cynenix.rider.purchase

import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.ticketing.model.TicketDataModel
import java.io.IOException

/**
 * Places orders for tickets with the server.
 */
interface PurchaseRepository {

    /**
     * Buys [ticketsAndQuantities] (the cart's tickets by product id) for [totalPrice], paid with
     * [selectedPayment], as the order [purchaseTransactionId]. Blocks until the server answers and
     * returns the tickets it issued; throws when the order is not placed.
     */
    @Throws(IOException::class)
    fun purchaseTickets(
        totalPrice: Int,
        ticketsAndQuantities: Map<String, List<TicketDataModel>>,
        selectedPayment: PaymentMethodPurchaseOption,
        purchaseTransactionId: String
    ): List<TicketDataModel>
}
