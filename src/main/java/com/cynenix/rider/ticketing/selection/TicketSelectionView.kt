/*
 * Callbacks the selection presenter drives: the style on each resume, the loading view around the
 * cart call, checkout on success and one of three error messages on failure.
 */
package com.cynenix.rider.ticketing.selection

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The screen that hosts product selection: the chosen product goes into the cart and the rider on
 * to checkout.
 */
interface TicketSelectionView : CynenixBaseView {

    fun applyStyle(style: Style)

    fun navigateToCheckout()

    /** The product can't join the cart: the cart already holds as many as the product allows. */
    fun showCartLimitReached()

    /** The products for sale couldn't be had from the server. */
    fun showCatalogError()

    /** The menu can't be walked further; [errorDescription] says why when known. */
    fun showSelectionError(errorDescription: String?)

    /**
     * True while the cart call runs, false once it ends, whatever the outcome.
     */
    fun toggleLoadingView(shouldDisplay: Boolean)
}
