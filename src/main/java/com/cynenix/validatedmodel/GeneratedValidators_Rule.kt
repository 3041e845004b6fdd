/*
 * Checks a Rule: ruleType must be non-null and non-empty, while pass and fail are optional and,
 * when set, go through their own validateModel with the same path. Checks stop at the first
 * failure, and an IllegalStateException from a child is rethrown wrapped in
 * ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Rule

fun GeneratedValidators.validate(rule: Rule, loggingJsonPath: String?) {
    // A null path falls back to "rule", so a missing ruleType reports "rule.rule.ruleType value
    // was null or empty."
    validateRuleType(rule, loggingJsonPath ?: "rule")
    validatePass(rule, loggingJsonPath ?: "rule")
    validateFail(rule, loggingJsonPath ?: "rule")
}

private fun GeneratedValidators.validateRuleType(rule: Rule, loggingJsonPath: String) {
    if (rule.ruleType.isNullOrEmpty()) {
        throw IllegalStateException("$loggingJsonPath.rule.ruleType value was null or empty.")
    }
}

private fun GeneratedValidators.validatePass(rule: Rule, loggingJsonPath: String) {
    try {
        rule.pass?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}

private fun GeneratedValidators.validateFail(rule: Rule, loggingJsonPath: String) {
    try {
        rule.fail?.validateModel(loggingJsonPath)
    } catch (ex: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(ex)
    }
}
