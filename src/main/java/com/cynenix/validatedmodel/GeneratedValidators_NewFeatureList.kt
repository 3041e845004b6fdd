/*
 * Checks that every featureList entry is a non-null, non-empty string; a null featureList is
 * treated as empty and passes, unlike NavBar.order.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.NewFeatureList

public fun GeneratedValidators.validate(
  newFeatureList: NewFeatureList,
  loggingJsonPath: String?,
): Unit {
  newFeatureList.validateFeatureList(loggingJsonPath ?: "newFeatureList")
}

private fun NewFeatureList.validateFeatureList(loggingJsonPath: String) {
  for ((i, f) in featureList.orEmpty().withIndex()) {
    check(!f.isNullOrEmpty()) {
      "$loggingJsonPath.newFeatureList.featureList[$i] value was null or empty."
    }
  }
}
