/*
 * Static list row for the split-payment option: its icon and label are set once at construction,
 * and bind leaves the row unchanged.
 */
package com.cynenix.rider.payment.ui

import android.view.ViewGroup
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodListItem

class SplitPaymentCell constructor(viewGroup: ViewGroup) : SimplePaymentMethodListCell(viewGroup) {
    /**
     * Runs after the superclass has inflated view, so the icon and label setters can write to it.
     */
    init {
        setIconImage(R.drawable.split_md)
        cardNumAbbreviationText = view.context.getString(R.string.ra_payment_split_payment)
    }

    override fun bind(paymentMethodListItem: PaymentMethodListItem) {
        // This item doesn't need to be filled with any information.
    }
}
