/*
 * Validates an Action in two steps, and the first failure stops the rest. isEnabled must be
 * non-null. A title, if present, is passed to validateModel, and an IllegalStateException from
 * that child is rewrapped as ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Action

internal fun GeneratedValidators.validate(action: Action, loggingJsonPath: String?) {
  // A null path falls back to "action", and that same path string is handed to both checks.
  validateIsEnabled(action, loggingJsonPath ?: "action")
  validateTitle(action, loggingJsonPath ?: "action")
}

private fun GeneratedValidators.validateIsEnabled(action: Action, loggingJsonPath: String) {
  // The message appends the field path to the given path, so the default path gives
  // "action.action.isEnabled value was null."
  action.isEnabled ?: error("$loggingJsonPath.action.isEnabled value was null.")
}

private fun GeneratedValidators.validateTitle(action: Action, loggingJsonPath: String) {
  try {
    action.title?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}
