/*
 * Extension functions let a payment list screen open InComm cash screens. Each one first casts the
 * receiver to AppCompatActivity and does nothing if that cast fails. The barcode screens start
 * InCommBarcodeActivity with an intent that either carries a payment method id or carries none.
 * Receipts and the retailer map open a WebViewActivity with a title and a URL taken from string
 * resources.
 */
package com.cynenix.rider.payment.ui.incomm

import androidx.appcompat.app.AppCompatActivity
import com.cynenix.rider.R
import com.cynenix.rider.payment.PaymentListActivityView
import com.cynenix.rider.payment.ui.PaymentListFragment
import com.cynenix.rider.webview.WebViewActivity
import timber.log.Timber

/**
 * Hands the listener to the PaymentListFragment in fl_container; if another fragment or none is
 * there, the listener is silently dropped.
 */
fun PaymentListActivityView.setInCommCashPaymentListener(listener: InCommCashPaymentListener?) {
    val fragment = (this as? AppCompatActivity)
            ?.supportFragmentManager
            ?.findFragmentById(R.id.fl_container)
    (fragment as? PaymentListFragment)
            ?.setInCommCashPaymentListener(listener)
}

fun PaymentListActivityView.showInCommCashBarcodeScreen(paymentMethodId: String) {
    (this as? AppCompatActivity)
            ?.startActivity(InCommBarcodeActivity.buildDisplayCashAccountIntent(this, paymentMethodId))
}

fun PaymentListActivityView.showCreateCashAccountScreen() {
    (this as? AppCompatActivity)
            ?.startActivity(InCommBarcodeActivity.buildCreateCashAccountIntent(this))
}

fun PaymentListActivityView.showInCommCashRetailersMap(billerId: String?) {
    (this as? AppCompatActivity)?.showInCommCashRetailersMap(billerId)
}

/**
 * The barcode value is formatted into the receipts URL template from resources.
 */
fun PaymentListActivityView.showInCommCashReceiptsScreen(barcode: String) {
    (this as? AppCompatActivity)?.let {
        it.startActivity(WebViewActivity.buildIntent(
                this,
                it.getString(R.string.ra_payment_cash_receipts_button_title),
                it.getString(R.string.vanilla_direct_ereceipts_url, barcode)))
    }
}

fun AppCompatActivity.showInCommCashRetailersMap(billerId: String?) {
    // A null or blank biller id, such as "" or "  ", gives the generic retailers URL; any other id
    // is formatted into the biller-specific template.
    val url = when {
        billerId.isNullOrBlank() -> getString(R.string.vanilla_direct_find_retailers_url)
        else -> getString(R.string.vanilla_direct_find_retailers_for_billing_id_url, billerId)
    }

    Timber.d("Navigating to show Incomm/Cash/Vanilla Direct retailers at: $url")
    startActivity(WebViewActivity.buildIntent(
            this,
            getString(R.string.ra_payment_locate_retailer_button_title),
            url))
}
