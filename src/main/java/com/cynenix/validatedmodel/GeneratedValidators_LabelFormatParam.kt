/*
 * Checks a LabelFormatParam: an optional transform is validated through validateModel when
 * present, and paramKey and paramValueLookup must both be non-empty. The transform check runs
 * first, so a bad transform surfaces as a wrapped child exception before any key problem is
 * reported.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.LabelFormatParam

// ------ Generated Validator for [LabelFormatParam] ------

internal fun GeneratedValidators.validate(labelFormatParam: LabelFormatParam,
    loggingJsonPath: String? = null) {
    validateTransform(labelFormatParam, loggingJsonPath ?: "labelFormatParam")
    validateParamKey(labelFormatParam, loggingJsonPath ?: "labelFormatParam")
    validateParamValueLookup(labelFormatParam, loggingJsonPath ?: "labelFormatParam")
}

@InternalValidatedModel
private fun GeneratedValidators.validateTransform(labelFormatParam: LabelFormatParam,
    loggingJsonPath: String) {

    try {
        // A null transform skips the call entirely, so nothing is thrown for it.
        labelFormatParam.transform?.validateModel(loggingJsonPath)
    } catch (exception: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(exception)
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateParamKey(labelFormatParam: LabelFormatParam,
    loggingJsonPath: String) {

    if(labelFormatParam.paramKey.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.labelFormatParam.paramKey value was null or empty.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateParamValueLookup(labelFormatParam: LabelFormatParam,
    loggingJsonPath: String) {

    // Only null and zero length are rejected; the lookup string's content is not checked against
    // paramKey or anything else.
    if(labelFormatParam.paramValueLookup.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.labelFormatParam.paramValueLookup value was null or empty.")
    }
}
