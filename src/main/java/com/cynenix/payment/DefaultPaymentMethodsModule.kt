/*
 * Wraps PaymentRepository calls in RxJava streams, and every subscription reruns those calls
 * inside create. The read methods emit local data first and, if syncWithServer is set, server data
 * second, so a subscriber may receive two values. A local failure becomes onError only when no
 * sync succeeds afterwards, and a sync failure alone is just logged.
 */
package com.cynenix.payment

import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.repository.PaymentRepository
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class DefaultPaymentMethodsModule(
    private val paymentRepository: PaymentRepository
) : PaymentMethodsModule {

    override fun getPaymentMethodById(
        id: String,
        syncWithServer: Boolean
    ): Observable<PaymentMethod> {
        return Observable.create {
            // Set by a local failure and cleared by a successful sync. The stream therefore errors
            // only if the local read failed and sync either did not run or also failed.
            var onErrorCalled = false
            try {
                // If no entry has a matching id, nothing is emitted and the stream just completes.
                paymentRepository.getPaymentMethods()
                        .firstOrNull { it.id == id }
                        ?.let { paymentMethod -> it.onNext(paymentMethod) }
            } catch (e: Throwable) {
                Timber.tag("REPORT_TAG").e(e, "Error retrieving local payment method with id")
                onErrorCalled = true
            }
            if (syncWithServer) {
                try {
                    paymentRepository.syncPaymentMethods()
                            .firstOrNull { it.id == id }
                            ?.let { paymentMethod -> it.onNext(paymentMethod) }
                    onErrorCalled = false
                } catch (e: Throwable) {
                    Timber.e(e, "Error syncing payment methods")
                }
            }

            if (!onErrorCalled) {
                it.onComplete()
            } else {
                // This new exception carries no cause; the original errors appear only in the
                // logs.
                it.onError(Exception("Could not retrieve payment method by id from local or server"))
            }
        }
    }

    override fun getPaymentMethods(syncWithServer: Boolean): Observable<List<PaymentMethod>> {
        return Observable.create {
            var onErrorCalled = false
            try {
                it.onNext(paymentRepository.getPaymentMethods())
            } catch (e: Throwable) {
                Timber.tag("REPORT_TAG").e(e, "Error retrieving local payment methods")
                onErrorCalled = true
            }
            if (syncWithServer) {
                try {
                    it.onNext(paymentRepository.syncPaymentMethods())
                    onErrorCalled = false
                } catch (e: Throwable) {
                    Timber.e(e, "error syncing payment methods")
                }
            }

            if (!onErrorCalled) {
                it.onComplete()
            } else {
                it.onError(Exception("Could not retrieve payment methods from local or server"))
            }
        }
    }

    override fun savePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethod> {
        // Any repository failure, unchecked ones included, goes to onError instead of being
        // thrown.
        return Single.create {
            try {
                it.onSuccess(paymentRepository.savePaymentMethod(paymentMethod))
            } catch (e: Throwable) {
                it.onError(e)
            }
        }
    }
}
