package com.cynenix.layout.validation

/**
 * The kinds of configured validation, by their type string.
 */
enum class ValidationType(val type: String) {
    /** The value must match the regular expression in the param. */
    Pattern("pattern"),
    /** The value must equal the value of the row named in the param. */
    Matches("matches"),
    /** The server checks the value when the screen is submitted. */
    Server("server")
}
