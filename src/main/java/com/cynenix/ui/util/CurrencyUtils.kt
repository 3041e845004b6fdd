/*
 * Builds a regex for amounts: up to two symbol or minus characters, then digits, an optional dot
 * and two decimals.
 */
package com.cynenix.ui.util

import java.util.Currency

object CurrencyUtils {
    private val usCurrencySymbol = Currency.getInstance("USD").symbol
    val simpleTwoDecimalPlaceCurrencyFormat = "^([" + usCurrencySymbol + "\\-]{0,2})?(\\d*)(\\.|)(\\d{0,2})?$"
}
