/*
 * Validates AnalyticsIntegrations, where the Adjust and Google integrations are both optional.
 * Each one present is passed to validateModel, and an IllegalStateException it raises is rewrapped
 * as ValidatedModelChildInIllegalStateException. The Adjust integration is checked first, so its
 * failure stops the Google check.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.AnalyticsIntegrations

internal fun GeneratedValidators.validate(
  analyticsIntegrations: AnalyticsIntegrations,
  loggingJsonPath: String?,
) {
  // Both children get this same path string, not one extended with their field name.
  validateAdjustAnalyticsIntegration(analyticsIntegrations, loggingJsonPath ?:
      "analyticsIntegrations")
  validateGoogleAnalyticsIntegration(analyticsIntegrations, loggingJsonPath ?:
      "analyticsIntegrations")
}

private fun GeneratedValidators.validateAdjustAnalyticsIntegration(
  analyticsIntegrations: AnalyticsIntegrations,
  loggingJsonPath: String,
) {
  try {
    analyticsIntegrations.adjustAnalyticsIntegration?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}

private fun GeneratedValidators.validateGoogleAnalyticsIntegration(
  analyticsIntegrations: AnalyticsIntegrations,
  loggingJsonPath: String,
) {
  try {
    analyticsIntegrations.googleAnalyticsIntegration?.validateModel(loggingJsonPath)
  } catch (e: IllegalStateException) {
    throw ValidatedModelChildInIllegalStateException(e)
  }
}
