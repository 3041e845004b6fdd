/*
 * Fills the selected-payment cell for Google Pay with a fixed mark and label, whatever the
 * purchase option holds. The formatter, expiry months and style are not read. The cell is set to
 * an image-only look: glyph, sub text and split sub text are hidden and no expiration is shown.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.view.View
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption

internal object GooglePayDraw : PaymentSelectionDrawDelegate {
    override fun updateSelectedPaymentView(paymentSelectionCell: PaymentSelectionCell,
                                           paymentMethodPurchaseOption: PaymentMethodPurchaseOption,
                                           currencyFormatter: CurrencyFormatter,
                                           context: Context,
                                           monthsToExpire: Int,
                                           style: Style?) {

        val label = context.getString(R.string.ra_payment_android_pay)
        // The accessibility text wraps the same label that is shown, so screen readers announce
        // the Google Pay name as selected.
        val contentDescription = context.getString(R.string.ra_payments_checkout_payment_accessibility_selected, label)

        paymentSelectionCell.setPaymentImageVisibility(View.VISIBLE)
        paymentSelectionCell.setPaymentGlyphVisibility(View.GONE)
        // The sub text is cleared as well as hidden, so no text from an earlier drawing stays in
        // the cell.
        paymentSelectionCell.setPaymentCheckoutSubText("")
        paymentSelectionCell.setPaymentCheckoutSubTextVisibility(View.GONE)
        paymentSelectionCell.setPaymentCheckoutSplitSubTextVisibility(View.GONE)
        paymentSelectionCell.setPaymentImage(R.drawable.ic_google_pay_mark)
        paymentSelectionCell.setExpirationText(false)
        paymentSelectionCell.setPaymentCheckoutLabelText(label)
        paymentSelectionCell.setPaymentCheckoutContentDescription(contentDescription)
    }
}
