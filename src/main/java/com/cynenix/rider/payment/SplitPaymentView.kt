/*
 * Declares what a split-payment screen offers as a CynenixBaseView: creating, setting and removing
 * text watchers on a first and a second payment amount, reading those amounts and their labels,
 * and setting the total and the change amounts. It also covers enabling or disabling the
 * set-payment button with or without a dialog, reporting validation results per field, and
 * setting, validating or navigating to payment methods by which payment they belong to. Every
 * amount crosses this interface as an Int, validation failures carry an Int errorMessage, and
 * styling arrives through applyStyle.
 */
package com.cynenix.rider.payment

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.ui.SplitPaymentActivity

interface SplitPaymentView : CynenixBaseView {
    fun createSecondPaymentTextWatcher(totalPrice: Int)

    fun createAndSetFirstPaymentTextWatcher(totalPrice: Int)

    fun setFirstPaymentChangeAmount(amount: Int)

    fun setSecondPaymentChangeAmount(amount: Int)

    fun setFirstPaymentAmountTextWatcher()

    fun getFirstPaymentLabel(): String

    fun getSecondPaymentLabel(): String

    fun removeFirstPaymentAmountTextWatcher()

    fun removeSecondPaymentAmountTextWatcher()

    fun setSecondPaymentAmountTextWatcher()

    fun setTotalPrice(amount: Int)

    fun enableSetPaymentButtonToLaunchDialog(paymentLabel: String)

    fun enableSetPaymentButtonWithNoDialog()

    fun disableSetPaymentButton()

    fun setPaymentAmountSelectionsToEnd()

    fun notifyFirstAmountValidationFailed(errorMessage: Int)

    fun notifyFirstAmountValidationPassed()

    fun notifySecondAmountValidationFailed(errorMessage: Int)

    fun notifySecondAmountValidationPassed()

    fun setFirstPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption)

    fun setSecondPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption)

    fun navigateToPaymentSelection(whichPayment: SplitPaymentActivity.WhichPayment, paymentMethod: PaymentMethodPurchaseOption)

    fun validFirstPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption): Boolean

    fun validSecondPaymentMethod(paymentMethodPurchaseOption: PaymentMethodPurchaseOption): Boolean

    fun getFirstPaymentAmountTextAsCents(): Int

    fun getSecondPaymentAmountTextAsCents(): Int

    fun applyStyle(style: Style)
}
