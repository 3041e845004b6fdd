/*
 * Validates an AdjustAnalyticsIntegration by requiring appToken and production and checking events
 * only when present. The checks run in that order and stop at the first error. An
 * IllegalStateException from the events child is rewrapped as
 * ValidatedModelChildInIllegalStateException, while failed field checks throw directly from
 * error().
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.AdjustAnalyticsIntegration

internal fun GeneratedValidators.validate(
  adjustAnalyticsIntegration: AdjustAnalyticsIntegration,
  loggingJsonPath: String?,
) {
  validateAppToken(adjustAnalyticsIntegration, loggingJsonPath ?: "adjustAnalyticsIntegration")
  validateEvents(adjustAnalyticsIntegration, loggingJsonPath ?: "adjustAnalyticsIntegration")
  validateProduction(adjustAnalyticsIntegration, loggingJsonPath ?: "adjustAnalyticsIntegration")
}

private fun GeneratedValidators.validateAppToken(
  adjustAnalyticsIntegration: AdjustAnalyticsIntegration,
  loggingJsonPath: String,
) {
  // takeUnless turns both null and "" into null, so either one fails. A whitespace-only token such
  // as " " passes, because isNullOrEmpty does not trim.
  adjustAnalyticsIntegration.appToken.takeUnless { it.isNullOrEmpty() } ?:error("$loggingJsonPath.adjustAnalyticsIntegration.appToken value was null or empty.")
}

private fun GeneratedValidators.validateEvents(
  adjustAnalyticsIntegration: AdjustAnalyticsIntegration,
  loggingJsonPath: String,
) {
  try {
    adjustAnalyticsIntegration.events?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun GeneratedValidators.validateProduction(
  adjustAnalyticsIntegration: AdjustAnalyticsIntegration,
  loggingJsonPath: String,
) {
  // Only nullness is checked here, so a false value is accepted.
  adjustAnalyticsIntegration.production ?: error("$loggingJsonPath.adjustAnalyticsIntegration.production value was null.")
}
