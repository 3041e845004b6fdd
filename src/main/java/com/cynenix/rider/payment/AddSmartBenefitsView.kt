/*
 * Declares what the SmartBenefits entry screen's presenter asks of it: the style, opening a link,
 * a loading indicator, errors as a resource or as text, and finishing with the added method.
 */
package com.cynenix.rider.payment

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.payment.model.PaymentMethod

/**
 * The screen where the rider adds a SmartBenefits card by its number.
 */
interface AddSmartBenefitsView : CynenixBaseView {
    fun applyStyle(style: Style)

    /** Opens the web page whose address is the string [resId]. */
    fun launchUrl(resId: Int)

    fun toggleLoadingView(shouldDisplay: Boolean)

    fun showError(resId: Int)

    fun showError(error: String?)

    fun finishActivityWithSuccess(paymentMethod: PaymentMethod?)
}
