/*
 * Callbacks from the cash row of the payment method list: the row calls the one that matches the
 * tap, and passes the cash payment method wherever it has one.
 */
package com.cynenix.rider.payment.ui.incomm

import com.cynenix.payment.model.PaymentMethod

/**
 * What the rider does on the cash (InComm) row of the payment method list.
 */
interface InCommCashPaymentListener {
    /** No cash account yet: create one. */
    fun onCreateCashAccountClicked()

    /** Load money onto the cash account at a retailer (its bar code). */
    fun onLoadCashBalanceClicked(paymentMethod: PaymentMethod)

    /** Pay with the cash account's balance. */
    fun onCashAccountSelected(paymentMethod: PaymentMethod)

    fun onFindRetailersClicked()

    fun onReceiptsClicked(paymentMethod: PaymentMethod)
}
