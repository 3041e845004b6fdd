/*
 * List cell for PayPal with a fixed icon and name, adding the account name for saved PayPal
 * methods.
 */
package com.cynenix.rider.payment.ui

import android.view.ViewGroup
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.ExistingPayPalPaymentMethodListItem
import com.cynenix.rider.payment.model.PaymentMethodListItem

class PayPalPaymentMethodCell(viewGroup: ViewGroup) : SimplePaymentMethodListCell(viewGroup) {

    init {
        setIconImage(R.drawable.paypal_md)
        cardNumAbbreviationText = viewGroup.context.getString(R.string.ra_payment_paypal)
    }

    /**
     * Other item types are ignored, so their subtext stays as set before; a null account name
     * becomes empty text.
     */
    override fun bind(paymentMethodListItem: PaymentMethodListItem) {
        if (paymentMethodListItem is ExistingPayPalPaymentMethodListItem) {
            val method = paymentMethodListItem.paypalPaymentMethod
            setSubtext(method.accountName ?: "")
        }
    }
}
