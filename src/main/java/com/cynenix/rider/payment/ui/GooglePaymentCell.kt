/*
 * List cell for Google Pay whose icon and name are set once at construction.
 */
package com.cynenix.rider.payment.ui

import android.view.ViewGroup
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodListItem

class GooglePaymentCell(viewGroup: ViewGroup) : SimplePaymentMethodListCell(viewGroup) {
    init {
        setIconImage(R.drawable.ic_google_pay_mark)
        cardNumAbbreviationText = view.context.getString(R.string.ra_payment_android_pay)
    }

    /**
     * Empty because the cell shows only fixed content; the item is not read.
     */
    override fun bind(paymentMethodListItem: PaymentMethodListItem) {
    }

}
