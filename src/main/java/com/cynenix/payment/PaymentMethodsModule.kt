/*
 * Gives presenters payment methods as Rx streams. CreditCardPresenter and PayPalDetailsPresenter
 * pass syncWithServer false and take only the first emission.
 */
package com.cynenix.payment

import com.cynenix.payment.model.PaymentMethod
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The account's payment methods for the screens: the stored ones, then (when asked) the server's.
 */
interface PaymentMethodsModule {

    fun getPaymentMethodById(id: String, syncWithServer: Boolean): Observable<PaymentMethod>

    fun getPaymentMethods(syncWithServer: Boolean): Observable<List<PaymentMethod>>

    fun savePaymentMethod(paymentMethod: PaymentMethod): Single<PaymentMethod>
}
