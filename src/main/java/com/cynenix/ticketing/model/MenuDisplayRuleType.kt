/*
 * The charset of an input node, mapped below to the keyboard an EditText offers. ALPHA and
 * ALPHANUMERIC share one input type, so both bring the same capitalised text keyboard.
 */
package com.cynenix.ticketing.model

import android.text.InputType

/**
 * The characters an input node accepts and shows.
 */
enum class MenuDisplayRuleType {
    NUMERIC,
    ALPHA,
    ALPHANUMERIC
}

/**
 * The EditText input type that offers this charset's keyboard: digits for NUMERIC, capitalised
 * text for ALPHA and ALPHANUMERIC.
 */
fun MenuDisplayRuleType.toEditTextInputType(): Int? =
    when (this) {
        MenuDisplayRuleType.NUMERIC -> InputType.TYPE_CLASS_NUMBER
        MenuDisplayRuleType.ALPHA,
        MenuDisplayRuleType.ALPHANUMERIC ->
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }
