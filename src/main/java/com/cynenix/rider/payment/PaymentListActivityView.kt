/*
 * Each host of the list implements this interface, so each decides what a call means. The account
 * screen, for example, ignores the split request and treats a chosen payment only as the new
 * default.
 */
package com.cynenix.rider.payment

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption

/**
 * A screen that hosts the payment method list: it opens the add, split and SmartBenefits screens,
 * shows the outcome of changes in a banner and, when choosing a payment, returns the choice.
 */
interface PaymentListActivityView : CynenixBaseView {
    fun applyStyle(style: Style)

    fun navigateToAddPaymentScreen()

    fun navigateToSplitPaymentScreen()

    fun navigateToAddSmartBenefitsScreen()

    fun finishWithPaymentMethodSelected(paymentMethodPurchaseOption: PaymentMethodPurchaseOption)

    fun setDefaultPaymentMethod(defaultPaymentMethod: PaymentMethod?)

    fun showSuccessMessage(resId: Int)

    fun showErrorMessage(resId: Int)

    fun showErrorMessage(message: String?)
}
