/*
 * Builds the fixed add-payment-method row of the payment list: an add icon and title, clickable
 * only when more methods may be added. When none may be added, the row is dimmed to 0.7 alpha and
 * shows a subtitle. bind is empty, so the row never shows list item data.
 */
package com.cynenix.rider.payment.ui

import android.view.ViewGroup
import com.cynenix.rider.R
import com.cynenix.rider.payment.model.PaymentMethodListItem
import com.cynenix.ui.font.IconType

class AddPaymentMethodCell(viewGroup: ViewGroup, canAddMorePaymentMethods: Boolean) : SimplePaymentMethodListCell(viewGroup) {

    init {
        setIconGlyph(IconType.ADD_MD.defaultValue)
        cardNumAbbreviationText = view.context.getString(R.string.ra_payment_add_button_title_enabled)
        view.isClickable = canAddMorePaymentMethods

        if (!canAddMorePaymentMethods) {
            setSubtext(view.context.getString(R.string.ra_payment_add_button_subtitle_disabled))
            setAlpha(0.7f)
        }
    }

    override fun bind(paymentMethodListItem: PaymentMethodListItem) {

    }

}
