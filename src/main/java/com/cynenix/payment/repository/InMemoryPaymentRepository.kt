/*
 * Keeps payment methods in a mutable list in memory and answers PaymentRepository calls from it
 * and from public fields, with no network or storage. shouldBeSuccessful switches
 * savePaymentMethod to throwing and getPaymentToken to an empty token. The default method is
 * whatever mockDefaultPaymentMethod holds.
 */
package com.cynenix.payment.repository

import com.cynenix.payment.model.PaymentMethod

class InMemoryPaymentRepository(var mockDefaultPaymentMethod: PaymentMethod? = null,
                                var mockDefaultPaymentId: String? = null,
                                var shouldBeSuccessful: Boolean = true,
                                initialPaymentMethods: List<PaymentMethod>? = null) : PaymentRepository {

    override fun getPaymentMethodValues(): Map<PaymentMethod, Array<Any>> {
        return mutableMapOf()
    }

    override fun getPaymentMethods(): List<PaymentMethod> {
        return paymentMethodsInRepository
    }

    override fun syncPaymentMethods(): List<PaymentMethod> {
        return paymentMethodsInRepository
    }

    override fun savePaymentMethod(paymentMethod: PaymentMethod): PaymentMethod {
        if (shouldBeSuccessful) {
            // Drops any entry with the same id before appending, so a saved method replaces its
            // earlier version and moves to the end of the list. This only happens when the save
            // succeeds.
            paymentMethodsInRepository.removeAll { pm -> pm.id == paymentMethod.id }
            paymentMethodsInRepository.add(paymentMethod)
        }
        if (!shouldBeSuccessful) {
            // When saving fails, the list is left untouched before this throws.
            throw Exception()
        }
        return paymentMethod
    }

    override fun getPaymentToken(): String {
        return if (shouldBeSuccessful) "fake-valid-nonce" else ""
    }

    override fun removePaymentMethod(paymentMethodId: String): Boolean {
        // Returns true even when no method has that id.
        paymentMethodsInRepository = paymentMethodsInRepository.filter { it.id != paymentMethodId }.toMutableList()
        return true
    }

    override fun clear() {

    }

    override fun setUserDefaultPaymentMethodId(paymentMethodId: String?) {
        mockDefaultPaymentId = paymentMethodId
    }

    override fun removeUserDefaultPaymentMethodId() {
        mockDefaultPaymentMethod = null
    }

    override fun getUserDefaultPaymentMethod(): PaymentMethod? {
        return mockDefaultPaymentMethod
    }

    override fun getStorableId(paymentMethod: PaymentMethod): String? {
        return paymentMethod.id
    }

    /**
     * Set up during construction from the constructor arguments: a given list is copied, and
     * otherwise the list starts with the mock default if there is one, or empty.
     */
    var paymentMethodsInRepository: MutableList<PaymentMethod> =
            initialPaymentMethods?.toMutableList() ?: listOfNotNull(mockDefaultPaymentMethod).toMutableList()
}
