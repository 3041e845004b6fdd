/*
 * Turns an Int count of hundredths into a decimal amount, either as a plain number or formatted
 * with a currency symbol. The currency comes from the server configuration on each call and falls
 * back to USD when any link in the configuration chain is null.
 */
package com.cynenix.rider.payment

import com.cynenix.CurrencyFormatter
import com.cynenix.rider.configuration.ConfigurationManager

import java.math.BigDecimal
import java.math.BigInteger
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Cynenix implementation of [CurrencyFormatter] that reads currency information from the server configuration.
 */
class ConfigurationCurrencyFormatter(private val configurationManager: ConfigurationManager) : CurrencyFormatter {
    companion object {
        private const val DEFAULT_CURRENCY_CODE = "USD"
    }

    override fun formatHundredthsToAmount(hundredths: Int): String {
        return wrapInBigDecimal(hundredths).toPlainString()
    }

    override fun formatHundredthsToAmountWithSymbol(hundredths: Int): String {
        val currency = configurationManager
                .get()
                .riderApp
                .features
                ?.config
                ?.payment
                ?.currency
                ?: Currency.getInstance(DEFAULT_CURRENCY_CODE)

        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.currency = currency
        // Without grouping, 123456 hundredths in USD prints as $1234.56 rather than $1,234.56.
        format.isGroupingUsed = false

        return format.format(wrapInBigDecimal(hundredths))
    }

    private fun wrapInBigDecimal(hundredths: Int): BigDecimal {
        // The int becomes the unscaled value with scale 2, so 1999 gives 19.99 and -5 gives -0.05.
        return BigDecimal(BigInteger(hundredths.toString()), 2)
    }
}
