/*
 * Validates a LabelFormat by walking its optional params list and then its required label, passing
 * each child to validateModel. Child failures surface as
 * ValidatedModelChildInIllegalStateException, while missing values at this level throw plain
 * IllegalStateException, so the exception type shows which level failed.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.LabelFormat

// ------ Generated Validator for [LabelFormat] ------

internal fun GeneratedValidators.validate(labelFormat: LabelFormat,
    loggingJsonPath: String? = null) {
    validateParams(labelFormat, loggingJsonPath ?: "labelFormat")
    validateLabel(labelFormat, loggingJsonPath ?: "labelFormat")
}

@InternalValidatedModel
private fun GeneratedValidators.validateParams(labelFormat: LabelFormat,
    loggingJsonPath: String) {

    // params may be null or empty; only a null entry inside a present list fails.
    labelFormat.params?.forEachIndexed { itemIndex, item ->
        val item = (item ?: throw IllegalStateException("${loggingJsonPath}.labelFormat.params[$itemIndex] value was null."))
        try {
            item.validateModel(loggingJsonPath)
        } catch (exception: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(exception)
        }
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateLabel(labelFormat: LabelFormat,
    loggingJsonPath: String) {

   val nonOptionalValue = (labelFormat.label ?: throw IllegalStateException("${loggingJsonPath}.labelFormat.label value was null."))

    try {
        nonOptionalValue.validateModel(loggingJsonPath)
    } catch (exception: IllegalStateException) {
        throw ValidatedModelChildInIllegalStateException(exception)
    }
}
