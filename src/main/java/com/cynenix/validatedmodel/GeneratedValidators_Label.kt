/*
 * Requires only that a Label's slug is non-null, throwing IllegalStateException under the prefix
 * "label" by default; no emptiness or format check is made.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Label

// ------ Generated Validator for [Label] ------

internal fun GeneratedValidators.validate(label: Label,
    loggingJsonPath: String? = null) {
    validateSlug(label, loggingJsonPath ?: "label")
}

@InternalValidatedModel
private fun GeneratedValidators.validateSlug(label: Label,
    loggingJsonPath: String) {

    if(label.slug == null) {
        throw IllegalStateException("${loggingJsonPath}.label.slug value was null.")
    }
}
