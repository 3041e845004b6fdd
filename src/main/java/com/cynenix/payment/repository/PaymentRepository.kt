/*
 * The account's payment methods live in two places: getPaymentMethods reads the copy on the device
 * and syncPaymentMethods refreshes it from the server, while save and remove reach the server as
 * well. Apart from the list it keeps one default method id, which getUserDefaultPaymentMethod
 * turns into a method or null.
 */
package com.cynenix.payment.repository

import com.cynenix.payment.model.PaymentMethod
import java.io.IOException

/**
 * The account's payment methods: stored on the device, synced with the server, and the user's
 * default choice.
 */
interface PaymentRepository {

    fun getPaymentMethodValues(): Map<PaymentMethod, Array<Any>>

    fun getPaymentMethods(): List<PaymentMethod>

    @Throws(IOException::class)
    fun syncPaymentMethods(): List<PaymentMethod>

    /** Adds a method without an id on the server, updates one with an id, and stores it. */
    @Throws(IOException::class)
    fun savePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod

    /** The client token the payment processor is set up with. */
    @Throws(IOException::class)
    fun getPaymentToken(): String

    /** True when the server removed the method (and it is gone from the device). */
    @Throws(IOException::class)
    fun removePaymentMethod(paymentMethodId: String): Boolean

    fun clear()

    /**
     * Null is accepted as well as an id.
     */
    fun setUserDefaultPaymentMethodId(paymentMethodId: String?)

    fun removeUserDefaultPaymentMethodId()

    fun getUserDefaultPaymentMethod(): PaymentMethod?

    fun getStorableId(paymentMethod: PaymentMethod): String?
}
