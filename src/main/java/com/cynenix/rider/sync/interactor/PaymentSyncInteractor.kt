/*
 * Syncs saved payment methods through PaymentRepository, logging any failure to the report tag
 * instead of rethrowing it.
 */
package com.cynenix.rider.sync.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.payment.repository.PaymentRepository

import javax.inject.Inject

import timber.log.Timber

class PaymentSyncInteractor @Inject constructor(
    private val paymentRepository: PaymentRepository
) : Interactor<Boolean>() {

    override fun observableWork(): Boolean {
        try {
            paymentRepository.syncPaymentMethods()
        } catch (t: Throwable) {
            Timber.tag("REPORT_TAG").e(t, "error syncing payment methods after purchase")
        }
        // The result is true whether or not the sync succeeded.
        return true
    }
}
