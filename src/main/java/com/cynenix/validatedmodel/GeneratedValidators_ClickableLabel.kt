/*
 * Validates a ClickableLabel, checking target before label. target must be neither null nor empty.
 * label must be non-null and is passed to validateModel, where a child IllegalStateException is
 * rewrapped as ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.ClickableLabel

internal fun GeneratedValidators.validate(clickableLabel: ClickableLabel, loggingJsonPath: String?) {
  validateTarget(clickableLabel, loggingJsonPath ?: "clickableLabel")
  validateLabel(clickableLabel, loggingJsonPath ?: "clickableLabel")
}

private fun GeneratedValidators.validateTarget(clickableLabel: ClickableLabel, loggingJsonPath: String) {
  // Both null and "" fail here, while a blank value such as " " is accepted.
  clickableLabel.target.takeUnless { it.isNullOrEmpty() } ?:error("$loggingJsonPath.clickableLabel.target value was null or empty.")
}

private fun GeneratedValidators.validateLabel(clickableLabel: ClickableLabel, loggingJsonPath: String) {
  // Like the target check, a null label throws an unwrapped IllegalStateException.
  val label = clickableLabel.label ?: error("$loggingJsonPath.clickableLabel.label value was null.")
  try {
    label.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}
