/*
 * List row for an existing Smart Benefits account. The init block sets the icon and title once,
 * and bind rewrites only the subtext, filling it with the account number and the formatted
 * available amount.
 */
package com.cynenix.rider.payment.ui

import android.view.ViewGroup
import com.cynenix.CurrencyFormatter
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.ExistingSmartBenefitsPaymentMethodListItem
import com.cynenix.rider.payment.model.PaymentMethodListItem

class SmartBenefitsPaymentCell constructor(
        viewGroup: ViewGroup,
        val currencyFormatter: CurrencyFormatter
) : SimplePaymentMethodListCell(viewGroup) {

    /**
     * Runs after the superclass has inflated view, so these setters have a view to write to.
     */
    init {
        setIconImage(R.drawable.smart_md)
        cardNumAbbreviationText = view.context.getString(R.string.ra_purchase_smartbenefits_title_label)
    }

    override fun bind(paymentMethodListItem: PaymentMethodListItem) {
        // Items of any other type are ignored, and the subtext stays as it was.
        if (paymentMethodListItem is ExistingSmartBenefitsPaymentMethodListItem) {
            val smartBenefitsPaymentMethod = paymentMethodListItem.smartBenefitsPaymentMethod
            // A null account number and a null amount fall back to an empty string and 0 before
            // formatting.
            setSubtext(view.context.getString(
                    R.string.ra_purchase_smartbenefits_cart_acct_amount_format,
                    (smartBenefitsPaymentMethod.accountNumber ?: ""),
                    currencyFormatter.formatHundredthsToAmountWithSymbol(
                            smartBenefitsPaymentMethod.amountAvailable ?: 0)))
        }
    }
}
