/*
 * Validates a Badge by requiring a non-null rule and passing it to validateModel. An
 * IllegalStateException from the rule is rewrapped as ValidatedModelChildInIllegalStateException.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Badge

internal fun GeneratedValidators.validate(badge: Badge, loggingJsonPath: String?) {
  validateRule(badge, loggingJsonPath ?: "badge")
}

private fun GeneratedValidators.validateRule(badge: Badge, loggingJsonPath: String) {
  // A missing rule throws from error() outside the try, so that failure stays a plain
  // IllegalStateException.
  val rule = badge.rule ?: error("$loggingJsonPath.badge.rule value was null.")
  try {
    rule.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}
