/*
 * Fills the selected-payment cell for a cash balance, showing the available amount as visible sub
 * text. It acts only on a single-method purchase option that carries a payment method; otherwise
 * the cell is left untouched.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption

internal object InCommCashPaymentDraw : PaymentSelectionDrawDelegate {
    override fun updateSelectedPaymentView(paymentSelectionCell: PaymentSelectionCell,
                                           paymentMethodPurchaseOption: PaymentMethodPurchaseOption,
                                           currencyFormatter: CurrencyFormatter,
                                           context: Context,
                                           monthsToExpire: Int,
                                           style: Style?) {
        // Split or other option types, and options without a method, return before any field
        // changes.
        if (paymentMethodPurchaseOption !is SinglePaymentMethodPurchaseOption) return
        val paymentMethod = paymentMethodPurchaseOption.paymentMethod ?: return

        paymentSelectionCell.setPaymentImageVisibility(View.VISIBLE)
        paymentSelectionCell.setPaymentGlyphVisibility(View.GONE)
        paymentSelectionCell.setPaymentImage(R.drawable.payment_cash_md)
        paymentSelectionCell.setPaymentCheckoutSubTextVisibility(View.VISIBLE)
        paymentSelectionCell.setPaymentCheckoutLabelText(R.string.ra_payment_cash_button_title)
        paymentSelectionCell.setPaymentCheckoutSplitSubTextVisibility(View.GONE)
        paymentSelectionCell.setExpirationText(false)
        // amountAvailable is in hundredths and is formatted with the currency symbol; a null
        // amount is shown as 0.
        paymentSelectionCell.setPaymentCheckoutSubText(currencyFormatter.formatHundredthsToAmountWithSymbol(paymentMethod.amountAvailable ?: 0))
        // Without a style the sub text colour is not touched, so it keeps whatever colour the cell
        // already has.
        if (style != null) {
            paymentSelectionCell.setPaymentCheckoutSubTextColor(Color.parseColor(style.colors.confirmation))
        }
    }

}
