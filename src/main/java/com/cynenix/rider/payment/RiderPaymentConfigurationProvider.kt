/*
 * Builds the payment module's configuration from feature flags and from payment settings read
 * fresh from ConfigurationManager on each config() call, so every call reflects the latest flags
 * and configuration. Missing settings fall back to zero, false, an empty string or the Braintree
 * processor, depending on the field. The same object also hands the payment module the rider
 * style, the glyph typeface and the icon provider.
 */
package com.cynenix.rider.payment

import android.content.Context
import android.graphics.Typeface

import com.cynenix.configuration.model.Style
import com.cynenix.payment.configuration.PaymentConfigurationProvider
import com.cynenix.payment.model.CardType
import com.cynenix.payment.model.GooglePayConfiguration
import com.cynenix.payment.model.PaymentConfiguration
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.configuration.BaseAssetProvider
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.feature.FeatureFlagType
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.ui.font.FontProvider

import javax.inject.Inject

class RiderPaymentConfigurationProvider @Inject constructor(
        configurationManager: ConfigurationManager,
        private val context: Context,
        private val fontProvider: FontProvider,
        private val featureManager: FeatureManager,
        private val paymentIconProvider: RiderPaymentIconProvider
) : BaseAssetProvider(configurationManager), PaymentConfigurationProvider {
    override fun config(): PaymentConfiguration {
        // Card types keep the fixed order American Express, Discover, Mastercard, Visa, minus any
        // whose flag is off; with every flag off the list is empty.
        val cards = mutableListOf<CardType>().apply {
            if (featureManager.isActive(FeatureFlagType.CREDIT_CARD_AMERICAN_EXPRESS)) add(CardType.AMERICAN_EXPRESS)
            if (featureManager.isActive(FeatureFlagType.CREDIT_CARD_DISCOVER)) add(CardType.DISCOVER)
            if (featureManager.isActive(FeatureFlagType.CREDIT_CARD_MASTER_CARD)) add(CardType.MASTERCARD)
            if (featureManager.isActive(FeatureFlagType.CREDIT_CARD_VISA)) add(CardType.VISA)
        }

        val configuration = configurationManager.get()

        // Either limit becomes 0 when features, config or payment is missing.
        val maxPaymentMethods = configuration.riderApp.features?.config?.payment?.maxPaymentMethods ?: 0
        val warnMonthsToExpire = configuration.riderApp.features?.config?.payment?.warnMonthsToExpire ?: 0

        val isGooglePayFFOn = featureManager.isActive(FeatureFlagType.PAYMENT_GOOGLE_PAY)
        val isPayPalFFOn = featureManager.isActive(FeatureFlagType.PAYMENT_PAYPAL)
        val isSplitPaymentFFOn = featureManager.isActive(FeatureFlagType.PAYMENT_SPLIT)
        val isSmartBenefitEnabled = featureManager.isActive(FeatureFlagType.PAYMENT_SMART_BENEFIT)
        val isCashPaymentOn = featureManager.isActive(FeatureFlagType.CASH_PAYMENTS)

        val googlePayPaymentProcessorString = configuration.riderApp.features?.config?.payment?.googlePay?.processor
                ?: PaymentProcessor.BRAINTREE.value
        // valueOf needs an exact, case-sensitive match to a PaymentProcessor constant name,
        // otherwise it throws IllegalArgumentException. A configuration without features names no
        // processor, and Braintree, the card processor, stands in.
        val googlePayPaymentProcessorEnum = PaymentProcessor.valueOf(googlePayPaymentProcessorString)
        // An absent Google Pay block yields empty currency and country codes and disallows debit
        // and prepaid cards; the strings are passed on unchecked.
        val googlePayCurrency = configuration.riderApp.features?.config?.payment?.googlePay?.currencyCode ?: ""
        val googlePayCountry = configuration.riderApp.features?.config?.payment?.googlePay?.countryCode ?: ""
        val allowDebitCard = configuration.riderApp.features?.config?.payment?.googlePay?.allowDebitCard ?: false
        val allowPrepaidCard = configuration.riderApp.features?.config?.payment?.googlePay?.allowPrepaidCard ?: false

        val googlePayConfig = GooglePayConfiguration(
            processor = googlePayPaymentProcessorEnum,
            currencyCode = googlePayCurrency,
            countryCode = googlePayCountry,
            allowDebitCard = allowDebitCard,
            allowPrepaidCard = allowPrepaidCard
        )

        val paypalPaymentProcessorString = configuration.riderApp.features?.config?.payment?.paypal?.processor ?: PaymentProcessor.BRAINTREE.value
        // PayPal and card processors fall back to Braintree independently of each other and of
        // Google Pay, and a name matching no constant throws here, so config() fails as a whole.
        val paypalPaymentProcessorEnum = PaymentProcessor.valueOf(paypalPaymentProcessorString)
        val creditCardPaymentProcessorString = configuration.riderApp.features?.config?.payment?.creditCard?.processor ?: PaymentProcessor.BRAINTREE.value
        val creditCardPaymentProcessorEnum = PaymentProcessor.valueOf(creditCardPaymentProcessorString)
        // Taken from the credit card processor setting but kept as a raw string, so no valueOf
        // check applies and an absent setting gives an empty string instead of Braintree.
        val splitPaymentProcessorString = configuration.riderApp.features?.config?.payment?.creditCard?.processor ?: ""

        // Arguments are positional, so their order must match the PaymentConfiguration
        // constructor's parameter order.
        return PaymentConfiguration(
                googlePayConfig,
                cards,
                maxPaymentMethods,
                warnMonthsToExpire,
                isGooglePayFFOn,
                isPayPalFFOn,
                isSplitPaymentFFOn,
                isSmartBenefitEnabled,
                isCashPaymentOn,
                paypalPaymentProcessorEnum,
                creditCardPaymentProcessorEnum,
                splitPaymentProcessorString)
    }

    /**
     * Read from the configuration on each call, not cached.
     */
    override fun getStyle(): Style {
        return configurationManager.get().riderApp.style
    }

    override fun getGlyphsFontTypeface(): Typeface {
        return fontProvider.glyphTypeface
    }

    override fun getPaymentIconProvider(): RiderPaymentIconProvider {
        return paymentIconProvider
    }

}
