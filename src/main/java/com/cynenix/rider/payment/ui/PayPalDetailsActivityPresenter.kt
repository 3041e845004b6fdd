/*
 * Presenter for the PayPal details screen that pushes the configured payment style to the view
 * each time the screen resumes.
 */
package com.cynenix.rider.payment.ui

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import javax.inject.Inject

class PayPalDetailsActivityPresenter
    @Inject constructor( private val paymentsConfigurationProvider: PaymentConfigurationProvider)
    : CynenixBasePresenter<PayPalActivityView>(), DisposableHandler by DisposingDisposableHandler() {

    override fun onResume() {
        super.onResume()
        // The safe call skips styling while no view is attached.
        view?.applyStyle(paymentsConfigurationProvider.getStyle())
    }
}
