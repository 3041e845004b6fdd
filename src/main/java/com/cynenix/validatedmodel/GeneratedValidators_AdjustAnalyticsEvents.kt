/*
 * AdjustAnalyticsEvents needs no checks, so validating it returns without reading any field.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.AdjustAnalyticsEvents

internal fun GeneratedValidators.validate(
  adjustAnalyticsEvents: AdjustAnalyticsEvents,
  loggingJsonPath: String?,
) {}
