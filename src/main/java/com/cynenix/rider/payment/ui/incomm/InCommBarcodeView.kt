/*
 * Display contract for the cash account's bar code screen: its presenter pushes the style, the bar
 * code bitmap, the account data, and the loading, error and retailer states into it.
 */
package com.cynenix.rider.payment.ui.incomm

import android.graphics.Bitmap
import com.cynenix.CurrencyFormatter
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.payment.model.PaymentMethod

/**
 * The cash account's bar code screen: its balance, its bar code to load cash at a retailer, and
 * where to find one.
 */
interface InCommBarcodeView : CynenixBaseView {
    fun applyStyle(style: Style)

    fun loadBarcode(bitmap: Bitmap)

    fun loadPaymentMethodData(paymentMethod: PaymentMethod, currencyFormatter: CurrencyFormatter)

    /**
     * True shows the bar code's loading indicator and false hides it.
     */
    fun toggleBarcodeLoadingView(shouldDisplay: Boolean)

    fun showBarcodeError()

    fun showError(message: String)

    fun showRetailerLocations(billerId: String?)
}
