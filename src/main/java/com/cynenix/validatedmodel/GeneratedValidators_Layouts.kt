/*
 * Validates the three lists of a Layouts object in order: validations, screens, forms. validations
 * and forms must be non-null, while screens may be null. In each list every element must be
 * non-null and passes through its own validateModel, whose IllegalStateException is rewrapped as
 * ValidatedModelChildInIllegalStateException. The first failure ends the whole run.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Layouts

public fun GeneratedValidators.validate(
  layouts: Layouts,
  loggingJsonPath: String?,
): Unit {
  layouts.validateValidations(loggingJsonPath ?: "layouts")
  layouts.validateScreens(loggingJsonPath ?: "layouts")
  layouts.validateForms(loggingJsonPath ?: "layouts")
}

private fun Layouts.validateValidations(loggingJsonPath: String) {
  val validations = validations
  checkNotNull(validations) { "$loggingJsonPath.layouts.validations value was null." }
  for ((i, v) in validations.withIndex()) {
    checkNotNull(v) { "$loggingJsonPath.layouts.validations[$i] value was null." }
    try {
      v.validateModel(loggingJsonPath)
    } catch (e: IllegalStateException) {
      throw ValidatedModelChildInIllegalStateException(e)
    }
  }
}

private fun Layouts.validateScreens(loggingJsonPath: String) {
  // A null screens list is treated as empty, so it passes without any iteration.
  for ((i, s) in screens.orEmpty().withIndex()) {
    checkNotNull(s) { "$loggingJsonPath.layouts.screens[$i] value was null." }
    try {
      s.validateModel(loggingJsonPath)
    } catch (e: IllegalStateException) {
      throw ValidatedModelChildInIllegalStateException(e)
    }
  }
}

private fun Layouts.validateForms(loggingJsonPath: String) {
  val forms = forms
  checkNotNull(forms) { "$loggingJsonPath.layouts.forms value was null." }
  for ((i, f) in forms.withIndex()) {
    checkNotNull(f) { "$loggingJsonPath.layouts.forms[$i] value was null." }
    try {
      f.validateModel(loggingJsonPath)
    } catch (e: IllegalStateException) {
      throw ValidatedModelChildInIllegalStateException(e)
    }
  }
}
