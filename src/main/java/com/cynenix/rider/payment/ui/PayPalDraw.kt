/*
 * Fills the selected-payment cell for PayPal, showing the account name as sub text under a fixed
 * PayPal label and image. It acts only on a single-method purchase option with a payment method;
 * other options leave the cell unchanged.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.view.View
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption

internal object PayPalDraw : PaymentSelectionDrawDelegate {
    override fun updateSelectedPaymentView(paymentSelectionCell: PaymentSelectionCell,
                                           paymentMethodPurchaseOption: PaymentMethodPurchaseOption,
                                           currencyFormatter: CurrencyFormatter,
                                           context: Context,
                                           monthsToExpire: Int,
                                           style: Style?) {
        // Returns before any change, so a wrong option type never leaves the cell half drawn.
        if (paymentMethodPurchaseOption !is SinglePaymentMethodPurchaseOption) return
        val paymentMethod = paymentMethodPurchaseOption.paymentMethod ?: return
        val label = context.getString(R.string.ra_payment_paypal)
        val contentDescription = context.getString(
                R.string.ra_payments_checkout_payment_accessibility_selected, label)
        // A missing account name shows as empty text while the sub text line stays visible.
        paymentSelectionCell.setPaymentCheckoutSubText(paymentMethod.accountName ?: "")
        paymentSelectionCell.setPaymentCheckoutSubTextVisibility(View.VISIBLE)
        paymentSelectionCell.setPaymentCheckoutContentDescription(contentDescription)
        // No expiration is shown, since monthsToExpire is not read here.
        paymentSelectionCell.setExpirationText(false)
        paymentSelectionCell.setPaymentImageVisibility(View.VISIBLE)
        paymentSelectionCell.setPaymentGlyphVisibility(View.GONE)
        paymentSelectionCell.setPaymentImage(R.drawable.paypal_md)
        paymentSelectionCell.setPaymentCheckoutLabelText(R.string.ra_payment_paypal)
        paymentSelectionCell.setPaymentCheckoutSplitSubTextVisibility(View.GONE)
    }

}
