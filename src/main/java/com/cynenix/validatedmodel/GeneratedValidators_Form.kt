/*
 * Validates a Form: id must be non-empty, then screens must be a non-null list whose elements are
 * non-null and pass validateModel, and the first failure throws.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Form

// ------ Generated Validator for [Form] ------

internal fun GeneratedValidators.validate(form: Form,
    loggingJsonPath: String? = null) {
    validateId(form, loggingJsonPath ?: "form")
    validateScreens(form, loggingJsonPath ?: "form")
}

@InternalValidatedModel
private fun GeneratedValidators.validateId(form: Form,
    loggingJsonPath: String) {

    if(form.id.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.form.id value was null or empty.")
    }
}

@InternalValidatedModel
private fun GeneratedValidators.validateScreens(form: Form,
    loggingJsonPath: String) {

   // A null list fails, but an empty one passes because the loop never runs.
   val nonOptionalValue = (form.screens ?: throw IllegalStateException("${loggingJsonPath}.form.screens value was null."))

    nonOptionalValue.forEachIndexed { itemIndex, item ->
        val item = (item ?: throw IllegalStateException("${loggingJsonPath}.form.screens[$itemIndex] value was null."))
        try {
            // The child gets the parent prefix without the screen index, so its messages do not
            // say which screen failed.
            item.validateModel(loggingJsonPath)
        } catch (exception: IllegalStateException) {
            throw ValidatedModelChildInIllegalStateException(exception)
        }
    }
}
