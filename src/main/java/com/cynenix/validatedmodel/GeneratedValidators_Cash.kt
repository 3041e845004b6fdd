/*
 * Validates Cash by passing incomm, when non-null, to validateModel. A child IllegalStateException
 * is rewrapped as ValidatedModelChildInIllegalStateException, and a null incomm passes.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Cash

internal fun GeneratedValidators.validate(cash: Cash, loggingJsonPath: String?) {
  validateIncomm(cash, loggingJsonPath ?: "cash")
}

private fun GeneratedValidators.validateIncomm(cash: Cash, loggingJsonPath: String) {
  try {
    cash.incomm?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}
