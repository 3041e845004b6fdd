/*
 * Fills a PaymentSelectionCell for a Smart Benefits payment with a fixed drawable icon, a title
 * label and a subtext built from the account number and the formatted available amount. Anything
 * other than a SinglePaymentMethodPurchaseOption, or one whose paymentMethod is null, returns
 * before any cell setter runs, so the cell keeps whatever it showed before.
 */
package com.cynenix.rider.payment.ui

import android.content.Context
import android.view.View
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.rider.payment.model.SinglePaymentMethodPurchaseOption

internal object SmartBenefitsDraw : PaymentSelectionDrawDelegate {
    override fun updateSelectedPaymentView(
        paymentSelectionCell: PaymentSelectionCell,
        paymentMethodPurchaseOption: PaymentMethodPurchaseOption,
        currencyFormatter: CurrencyFormatter,
        context: Context,
        monthsToExpire: Int,
        style: Style?
    ) {
        // Only a single payment method is drawn here
        if (paymentMethodPurchaseOption !is SinglePaymentMethodPurchaseOption) return

        // The smart cast from the type check above makes paymentMethod readable here; a null
        // method stops drawing.
        val smartBenefitsPaymentMethod = paymentMethodPurchaseOption.paymentMethod ?: return

        // Setup image
        paymentSelectionCell.setPaymentImageVisibility(View.VISIBLE)
        // The glyph is hidden while the image is shown, so only one icon slot is visible.
        paymentSelectionCell.setPaymentGlyphVisibility(View.GONE)
        paymentSelectionCell.setPaymentImage(R.drawable.smart_md)
        paymentSelectionCell.setPaymentCheckoutSubTextVisibility(View.VISIBLE)

        paymentSelectionCell.setPaymentCheckoutLabelText(R.string.ra_purchase_smartbenefits_title_label)
        // The split subtext is hidden, and the regular subtext made visible above carries the
        // account line.
        paymentSelectionCell.setPaymentCheckoutSplitSubTextVisibility(View.GONE)

        paymentSelectionCell.setExpirationText(false)

        // A null account number becomes an empty string and a null amount becomes 0, so the format
        // string always receives both arguments; SmartBenefitsPaymentCell.bind builds the same
        // text.
        paymentSelectionCell.setPaymentCheckoutSubText(
            context.getString(
                R.string.ra_purchase_smartbenefits_cart_acct_amount_format,
                (smartBenefitsPaymentMethod.accountNumber ?: ""),
                currencyFormatter.formatHundredthsToAmountWithSymbol(
                    smartBenefitsPaymentMethod.amountAvailable ?: 0
                )
            )
        )
    }
}
