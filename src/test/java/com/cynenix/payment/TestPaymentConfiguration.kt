/*
 * Supplies a PaymentConfigurationProvider for tests that routes every processor to BRAINTREE and
 * accepts only the card types passed in, none by default.
 */
package com.cynenix.payment

import android.graphics.Typeface
import com.cynenix.configuration.model.Style
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.configuration.PaymentIconProvider
import com.cynenix.payment.model.CardType
import com.cynenix.payment.model.GooglePayConfiguration
import com.cynenix.payment.model.PaymentConfiguration
import com.cynenix.payment.model.PaymentProcessor

/**
 * Payment settings for tests: Braintree for cards, PayPal and Google Pay; no style or fonts.
 */
class TestPaymentConfiguration(private val acceptedCardTypes: List<CardType> = emptyList()) : PaymentConfigurationProvider {

    /**
     * A new configuration object is built on every call.
     */
    override fun config() = PaymentConfiguration(
        googlePayConfiguration = GooglePayConfiguration(PaymentProcessor.BRAINTREE),
        acceptedCardTypes = acceptedCardTypes,
        payPalProcessor = PaymentProcessor.BRAINTREE,
        creditCardProcessor = PaymentProcessor.BRAINTREE,
        storedValueProcessor = "BRAINTREE"
    )

    /**
     * Throws, so a test path that needs a style fails immediately.
     */
    override fun getStyle(): Style = throw UnsupportedOperationException("no style in these tests")

    override fun getGlyphsFontTypeface(): Typeface = Typeface.DEFAULT

    override fun getPaymentIconProvider(): PaymentIconProvider = object : PaymentIconProvider() {
        // No agency payment card icon.
        override fun getMdAgencyPaymentCard(): Int? = null
    }
}
