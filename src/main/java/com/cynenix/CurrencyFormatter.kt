package com.cynenix

/**
 * Turns amounts kept as hundredths of the currency unit (cents) into display text.
 */
interface CurrencyFormatter {
    /** The plain amount, e.g. 1234 gives "12.34". */
    fun formatHundredthsToAmount(hundredths: Int): String

    /** The amount with the currency symbol, e.g. 1234 gives "$12.34". */
    fun formatHundredthsToAmountWithSymbol(hundredths: Int): String
}
