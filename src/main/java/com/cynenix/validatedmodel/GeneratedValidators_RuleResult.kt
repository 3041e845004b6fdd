/*
 * Requires a RuleResult to carry a non-empty colorLookup and a labelFormat, then validates
 * labelFormat through its validateModel. colorLookup is checked first, so a bad colorLookup stops
 * the call before labelFormat is looked at.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.RuleResult

fun GeneratedValidators.validate(ruleResult: RuleResult, loggingJsonPath: String?) {
    validateColorLookup(ruleResult, loggingJsonPath ?: "ruleResult")
    validateLabelFormat(ruleResult, loggingJsonPath ?: "ruleResult")
}

private fun GeneratedValidators.validateColorLookup(
    ruleResult: RuleResult,
    loggingJsonPath: String
) {
    if (ruleResult.colorLookup.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.ruleResult.colorLookup value was null or empty.")
    }
}

private fun GeneratedValidators.validateLabelFormat(
    ruleResult: RuleResult,
    loggingJsonPath: String
) {
    // A missing labelFormat fails here with a plain IllegalStateException, while one raised inside
    // labelFormat's own check is wrapped instead.
    val labelFormat = ruleResult.labelFormat
        ?: throw IllegalStateException("$loggingJsonPath.ruleResult.labelFormat value was null.")
    try {
        labelFormat.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
