/*
 * Screen contract for PaymentListPresenter: it receives built rows with action flags, a loading
 * state, and the outcome of linking PayPal.
 */
package com.cynenix.rider.payment.ui

import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.payment.model.PaymentMethodListItem

/**
 * The payment method list of [PaymentListFragment].
 */
interface PaymentListView : CynenixBaseView {
    /**
     * Shows the rows of [items], then the action rows asked for: split payment, linking PayPal,
     * adding SmartBenefits and creating a cash account.
     */
    fun showPaymentMethods(items: List<PaymentMethodListItem>,
                           showSplitPayment: Boolean,
                           showAddPayPal: Boolean,
                           showAddSmartBenefits: Boolean,
                           showCreateCashAccount: Boolean)

    /**
     * Called with true when a load or a PayPal link starts, and with false once it ends in any
     * way.
     */
    fun toggleLoading(isLoading: Boolean)

    fun onPayPalAdded()

    fun onPayPalAddFailed()
}
