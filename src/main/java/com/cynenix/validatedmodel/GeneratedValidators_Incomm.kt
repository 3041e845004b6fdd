/*
 * Requires an Incomm's billerId to be non-null and non-empty, throwing IllegalStateException under
 * the prefix "incomm" unless the caller supplies another; no format is checked beyond zero length.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Incomm

// ------ Generated Validator for [Incomm] ------

internal fun GeneratedValidators.validate(incomm: Incomm,
    loggingJsonPath: String? = null) {
    validateBillerId(incomm, loggingJsonPath ?: "incomm")
}

@InternalValidatedModel
private fun GeneratedValidators.validateBillerId(incomm: Incomm,
    loggingJsonPath: String) {

    if(incomm.billerId.isNullOrEmpty()) {
        throw IllegalStateException("${loggingJsonPath}.incomm.billerId value was null or empty.")
    }
}
