/*
 * Read by the payment fragments in onCreateView, after injection in onAttach, for the accepted
 * card types and the style's error color.
 */
package com.cynenix.payment.configuration

import android.graphics.Typeface
import com.cynenix.configuration.model.Style
import com.cynenix.payment.model.PaymentConfiguration

/**
 * What the payment screens and processors read from the app: the payment settings, the style, the
 * glyph font and the payment icons.
 */
interface PaymentConfigurationProvider {

    fun config(): PaymentConfiguration

    fun getStyle(): Style

    fun getGlyphsFontTypeface(): Typeface

    fun getPaymentIconProvider(): PaymentIconProvider
}
