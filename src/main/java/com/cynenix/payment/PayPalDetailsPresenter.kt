/*
 * Loads one payment method for display and removes it through the repository, each on the io
 * scheduler with results on the main thread. Load failures, removal errors and a removal the
 * repository refuses all end in the same onServerError, so the view cannot tell them apart.
 */
package com.cynenix.payment

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.ClearingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.payment.repository.PaymentRepository
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

/**
 * Shows a linked PayPal account and removes it from the account (server and device).
 */
class PayPalDetailsPresenter @Inject constructor(
        private val paymentMethodsModule: PaymentMethodsModule,
        private val paymentRepository: PaymentRepository,
        private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<PayPalDetailsView>(), DisposableHandler by ClearingDisposableHandler() {

    fun loadPayPalAccount(paymentMethodId: String) {
        // firstElement fills the screen once from stored data, without a server sync; an empty
        // source shows nothing and reports no error.
        subscriptions.add(paymentMethodsModule.getPaymentMethodById(paymentMethodId, false)
                .firstElement()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ view?.showPayPalAccount(it) }, { throwable ->
                    Timber.e(throwable, "Error loading the PayPal account")
                    view?.onServerError()
                }))
    }

    fun removePayPalAccount(paymentMethodId: String) {
        // Only removal shows loading; fromCallable defers the repository call until subscription,
        // so it runs on io.
        subscriptions.add(Single.fromCallable { paymentRepository.removePaymentMethod(paymentMethodId) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.toggleLoading(true) }
                .doFinally { view?.toggleLoading(false) }
                .subscribe({ removed -> if (removed) view?.onPayPalRemoved() else view?.onServerError() }, { throwable ->
                    Timber.e(throwable, "Error removing the PayPal account")
                    view?.onServerError()
                }))
    }
}
