package com.cynenix.payment.processor

import com.cynenix.payment.CreditCardFormData
import com.cynenix.payment.model.PaymentMethod
import io.reactivex.Single

/**
 * Turns what the user enters or approves into a payment method carrying a one-time token, ready to
 * be saved or paid with. A declined or cancelled request ends the Single with an error.
 */
interface PaymentProcessorModule {

    /** A new card: its token, type, last four digits and expiry. */
    fun tokenizeCreditCard(creditCardFormData: CreditCardFormData): Single<PaymentMethod>

    /** A PayPal account the user links: its token and account name. */
    fun tokenizePayPal(nickname: String?): Single<PaymentMethod>

    /** A Google Pay payment of [totalPrice] hundredths: the Google Pay method with its token. */
    fun tokenizeGooglePay(totalPrice: Int): Single<PaymentMethod>
}
