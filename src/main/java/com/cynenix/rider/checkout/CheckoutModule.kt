/*
 * Declares the cart and purchase operations ProductCheckoutPresenter builds on. Reads and writes
 * are Rx types, except the payment choice, which is read and set directly.
 */
package com.cynenix.rider.checkout

import com.cynenix.rider.payment.model.PaymentMethodPurchaseOption
import com.cynenix.ticketing.model.TicketDataModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The rider's cart and its purchase: the products chosen (kept as TRANSIENT tickets), the payment
 * picked for them, and the transaction id that identifies the cart's purchase to the server.
 */
interface CheckoutModule {

    /** Adds [tickets] to the cart; fails with [UnableToAddToCartException] over a quantity limit. */
    fun addProducts(tickets: List<TicketDataModel>): Completable

    /** Empties the cart, resets the payment and starts a new transaction id. */
    fun clearCheckout(): Completable

    /** The cart's tickets by group key. */
    fun getAllProductsInCart(): Single<Map<String, List<TicketDataModel>>>

    fun getCountOfAllProductsInCart(): Single<Int>

    fun getPurchaseTransactionId(): Single<String>

    /**
     * Not nullable; an unchosen payment is a NoPaymentMethodPurchaseOption or a single option
     * without a method, which is what ProductCheckoutPresenter checks for.
     */
    fun getSelectedPayment(): PaymentMethodPurchaseOption

    /** Buys the cart with [selectedPayment]; emits the tickets bought, which are then stored. */
    fun purchaseProducts(selectedPayment: PaymentMethodPurchaseOption): Single<List<TicketDataModel>>

    /** Takes [tickets] out of the cart (only those still in it). */
    fun removeProducts(tickets: List<TicketDataModel>): Completable

    /** Goes back to the rider's default payment method, or none. */
    fun resetSelectedPayment(): Completable

    fun updatePurchaseTransactionId(): Completable

    /**
     * A plain call, not a Completable: ProductCheckoutPresenter reloads the cart right after it
     * and reads the payment back through getSelectedPayment.
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethodPurchaseOption)
}
