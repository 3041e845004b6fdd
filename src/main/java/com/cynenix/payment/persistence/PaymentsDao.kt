/*
 * Device-side store of payment methods: single and bulk saves, updates, deletes by id or of
 * everything, and a full replace; the write methods return PaymentMethod values for the caller to
 * carry on with.
 */
package com.cynenix.payment.persistence

import com.cynenix.payment.model.PaymentMethod

/**
 * The payment methods stored on the device.
 */
interface PaymentsDao {

    fun savePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod

    fun updatePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod

    fun getPaymentMethods(): List<PaymentMethod>

    fun savePaymentMethods(paymentMethods: List<PaymentMethod>): List<PaymentMethod>

    fun deletePaymentMethod(paymentMethodId: String)

    fun deleteAllPaymentMethods()

    /** Replaces every stored method with [paymentMethods], all or nothing. */
    fun replacePaymentMethods(paymentMethods: List<PaymentMethod>): List<PaymentMethod>
}
