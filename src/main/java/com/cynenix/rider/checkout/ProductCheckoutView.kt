/*
 * Declares what the checkout screen shows and where it can go: product stacks with steppers, the
 * ticket count and the price in cents, the chosen payment and the purchase button's state. Callers
 * pass a whole product list and whole totals each time, not single changes.
 */
package com.cynenix.rider.checkout

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.ticketing.model.TicketDataModel

/**
 * The checkout: the cart's products (one stack each, with a count stepper), their totals, the
 * payment chosen for them and the purchase button.
 */
interface ProductCheckoutView : CynenixBaseView {

    /**
     * Applies the configuration's style to the screen's views.
     */
    fun applyStyle(style: Style)

    /** Shows the cart's products, each as the list of its tickets, newest first. */
    fun showProducts(products: List<List<TicketDataModel>>)

    /** Shows how many tickets the cart holds and what they cost in cents. */
    fun showTotals(ticketCount: Int, totalPrice: Int)

    fun showSelectedPayment(paymentMethodPurchaseOption: PaymentMethodPurchaseOption)

    /**
     * [enabled]: the cart holds tickets and a payment is chosen, so the button buys; without a
     * chosen payment the button stays usable to open the payment choice.
     */
    fun setPurchaseEnabled(enabled: Boolean, paymentChosen: Boolean)

    fun showCartLimitReached()

    fun showEmptyCart()

    fun navigateToPaymentSelection()

    fun navigateToTicketSelection()

    /** The purchase went through: its tickets are stored; shows them on the ticket hub. */
    fun navigateToTicketHub()

    fun showPurchaseError(message: String?)

    /**
     * Shows the loading indicator when shouldDisplay is true and hides it when false.
     */
    fun toggleLoadingView(shouldDisplay: Boolean)
}
