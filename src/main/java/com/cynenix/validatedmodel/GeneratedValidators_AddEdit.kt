/*
 * Validates an AddEdit in the order editMode, badge, addMode, stopping at the first failure.
 * editMode and addMode are required, and badge is optional. Each child present is passed to
 * validateModel with the same path, and an IllegalStateException from that child is rewrapped as
 * ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.AddEdit

internal fun GeneratedValidators.validate(addEdit: AddEdit, loggingJsonPath: String?) {
  validateEditMode(addEdit, loggingJsonPath ?: "addEdit")
  validateBadge(addEdit, loggingJsonPath ?: "addEdit")
  validateAddMode(addEdit, loggingJsonPath ?: "addEdit")
}

private fun GeneratedValidators.validateEditMode(addEdit: AddEdit, loggingJsonPath: String) {
  // The null check sits outside the try, so a missing editMode throws a plain
  // IllegalStateException from error() and is not rewrapped.
  val editMode = addEdit.editMode ?: error("$loggingJsonPath.addEdit.editMode value was null.")
  try {
    editMode.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun GeneratedValidators.validateBadge(addEdit: AddEdit, loggingJsonPath: String) {
  try {
    // A null badge is skipped through the safe call, so only a present badge can fail.
    addEdit.badge?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun GeneratedValidators.validateAddMode(addEdit: AddEdit, loggingJsonPath: String) {
  val addMode = addEdit.addMode ?: error("$loggingJsonPath.addEdit.addMode value was null.")
  try {
    addMode.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}
