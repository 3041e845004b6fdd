/*
 * The fragment finds its host by casting the attaching context to this interface; a host that does
 * not implement it gets no callbacks. Row taps and PayPal add outcomes call these methods.
 */
package com.cynenix.rider.payment.ui

import com.cynenix.payment.model.PaymentMethod

/**
 * What the payment method list ([PaymentListFragment]) asks of the screen that hosts it.
 */
interface OnPaymentListFragmentInteractionListener {
    fun onAddPaymentRequested()

    fun onSplitPaymentRequested()

    fun onAddSmartBenefitsRequested()

    /** A stored card was tapped on the account's list. */
    fun onEditPaymentRequested(paymentMethod: PaymentMethod)

    /** A linked PayPal account was chosen to pay with. */
    fun navigateToPayPalScreen(paymentMethodId: String?)

    /** A linked PayPal account was tapped on the account's list. */
    fun onPayPalDetailViewRequested(paymentMethodId: String?)

    fun onAddPayPalSuccess()

    fun onAddPayPalError()

    /**
     * Every list row that calls this passes true for shouldStorePayment.
     */
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod, shouldStorePayment: Boolean)

    fun onGooglePaySelected(paymentMethod: PaymentMethod?)
}
