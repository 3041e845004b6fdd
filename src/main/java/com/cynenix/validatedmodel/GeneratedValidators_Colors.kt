/*
 * Checks that every color in a Colors model is present and written as a six-digit hex code with a
 * leading #. It throws IllegalStateException at the first field that fails. The public validate
 * runs eleven private per-field checks in a fixed order. Each check reads one property, rejects
 * null or empty, then matches the value against the same pattern. The checks share no state, so
 * their order only decides which failing field gets reported.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Colors

/**
 * Entry point. A null loggingJsonPath falls back to "colors", and each message then appends
 * ".colors.<field>", so with the default a bad primary is reported as "colors.colors.primary ...".
 * It returns normally only when all eleven fields pass.
 */
fun GeneratedValidators.validate(
    colors: Colors,
    loggingJsonPath: String?,
) {
    validateWarningBright(colors, loggingJsonPath ?: "colors")
    validateConfirmation(colors, loggingJsonPath ?: "colors")
    validateWhite2(colors, loggingJsonPath ?: "colors")
    validatePrimary(colors, loggingJsonPath ?: "colors")
    validateWarningDark(colors, loggingJsonPath ?: "colors")
    validateBlack(colors, loggingJsonPath ?: "colors")
    validateMidGray(colors, loggingJsonPath ?: "colors")
    validateWhite(colors, loggingJsonPath ?: "colors")
    validateError(colors, loggingJsonPath ?: "colors")
    validateLightGray2(colors, loggingJsonPath ?: "colors")
    // lightGray2 is checked before lightGray1, so when both are invalid only the lightGray2 error
    // is thrown; reordering these calls changes which error callers see.
    validateLightGray1(colors, loggingJsonPath ?: "colors")
}

private fun GeneratedValidators.validateWarningBright(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.warningBright
    // An empty string is rejected here with the null-or-empty message, so it never reaches the
    // pattern check and never produces the pattern message.
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.warningBright value was null or empty.")
    // The Regex is built again on every call. The anchors plus six hex digits accept "#1A2b3C" but
    // reject "#FFF", "1A2B3C" and "#1A2B3C4D".
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    // Regex.matches needs the whole string to match, so a value with trailing text, such as
    // "#123456" followed by a space, also fails here.
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.warningBright value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateConfirmation(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.confirmation
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.confirmation value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.confirmation value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateWhite2(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.white2
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.white2 value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.white2 value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validatePrimary(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.primary
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.primary value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.primary value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateWarningDark(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.warningDark
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.warningDark value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.warningDark value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateBlack(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.black
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.black value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.black value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateMidGray(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.midGray
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.midGray value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.midGray value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateWhite(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.white
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.white value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.white value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateError(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.error
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.error value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.error value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateLightGray2(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.lightGray2
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.lightGray2 value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.lightGray2 value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}

private fun GeneratedValidators.validateLightGray1(
    colors: Colors,
    loggingJsonPath: String,
) {
    val source = colors.lightGray1
    if ((source == null) || source.isEmpty()) throw IllegalStateException("$loggingJsonPath.colors.lightGray1 value was null or empty.")
    val regex = Regex("""^#[0-9A-Fa-f]{6}$""")
    // Case is not normalized, so both "#abcdef" and "#ABCDEF" pass. The check only reads the
    // property and leaves the stored value as it was.
    if (!regex.matches(source)) throw IllegalStateException("$loggingJsonPath.colors.lightGray1 value did not match pattern ^#[0-9A-Fa-f]{6}$.")
}
