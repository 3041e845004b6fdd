/*
 * The presenter styles this screen and toggles loading while a code is checked. It then reports
 * either the product redeemed or a refusal whose message may be null.
 */
package com.cynenix.rider.account.ui

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The promo code screen: the rider enters a code and learns what it redeemed or why it was refused.
 */
interface PromoCodesView : CynenixBaseView {

    fun applyStyle(style: Style)

    fun toggleLoadingView(shouldDisplay: Boolean)

    /** The code was accepted and redeemed [productName]. */
    fun showPromoCodeRedemptionAlert(productName: String?)

    /** The code was refused; [message] says why, when there is a phrase for it. */
    fun showError(message: String?)
}
