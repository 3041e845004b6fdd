/*
 * Regexes to match a security code or a digits-only card number for each network. VISA takes a 4,
 * then 12 digits, then optionally 3 more, so 13 or 16 in all; AMERICAN_EXPRESS takes 34 or 37 and
 * then 13 more, so 15.
 */
package com.cynenix.payment.model

/**
 * A card network. [value] is the stored and sent name (the constant's name); [cvvMask] has one `#`
 * per security-code digit, [cvvPattern] matches a whole security code and [cardPattern] a whole
 * card number without spaces.
 */
enum class CardType(
    val value: String,
    val cvvMask: String,
    val cvvPattern: String,
    val cardPattern: String
) {
    AMERICAN_EXPRESS("AMERICAN_EXPRESS", "####", "^\\d{4}$", "^3[47]\\d{13}$"),
    DISCOVER("DISCOVER", "###", "^\\d{3}$", "^6(?:011|5\\d{2}|4[4-9]\\d)\\d{12}$"),
    MASTERCARD("MASTERCARD", "###", "^\\d{3}$", "^(?:5[1-5]\\d{2}|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)\\d{12}$"),
    VISA("VISA", "###", "^\\d{3}$", "^4\\d{12}(?:\\d{3})?$"),
    OTHER("OTHER", "###", "^\\d{3,4}$", "^\\d{12,19}$")
}
