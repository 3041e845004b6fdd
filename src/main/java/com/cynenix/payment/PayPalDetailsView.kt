/*
 * Callbacks from PayPalDetailsPresenter; onServerError covers every failure, including a removal
 * the repository refused.
 */
package com.cynenix.payment

import com.cynenix.mvp.CynenixBaseView
import com.cynenix.payment.model.PaymentMethod

/**
 * A linked PayPal account's details, with its removal.
 */
interface PayPalDetailsView : CynenixBaseView {
    fun showPayPalAccount(paymentMethod: PaymentMethod)

    fun toggleLoading(isLoading: Boolean)

    fun onPayPalRemoved()

    fun onServerError()
}
