/*
 * Checks a Layout in a fixed order: grid, then accessibilityDescription, then
 * accessibilityDescriptionParams. Each step throws an IllegalStateException from check or
 * checkNotNull at the first failure, so once one field fails the later fields are never examined.
 * The caller's loggingJsonPath starts every message and falls back to "layout" when it is null.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.Layout

public fun GeneratedValidators.validate(
  layout: Layout,
  loggingJsonPath: String?,
): Unit {
  layout.validateGrid(loggingJsonPath ?: "layout")
  layout.validateAccessibilityDescription(loggingJsonPath ?: "layout")
  layout.validateAccessibilityDescriptionParams(loggingJsonPath ?: "layout")
}

private fun Layout.validateGrid(loggingJsonPath: String) {
  val grid = grid
  checkNotNull(grid) { "$loggingJsonPath.layout.grid value was null." }
  for ((i, d) in grid.withIndex()) {
    checkNotNull(d) { "$loggingJsonPath.layout.grid[$i] value was null." }
    try {
      // Each grid entry runs its own validateModel with the same path, and its
      // IllegalStateException is rewrapped so that a failing child can be told apart from a null
      // grid or element here.
      d.validateModel(loggingJsonPath)
    } catch (e: IllegalStateException) {
      throw ValidatedModelChildInIllegalStateException(e)
    }
  }
}

private fun Layout.validateAccessibilityDescription(loggingJsonPath: String) {
  check(!accessibilityDescription.isNullOrEmpty()) {
    "$loggingJsonPath.layout.accessibilityDescription value was null or empty."
  }
}

private fun Layout.validateAccessibilityDescriptionParams(loggingJsonPath: String) {
  val accessibilityDescriptionParams = accessibilityDescriptionParams
  checkNotNull(accessibilityDescriptionParams) {
    "$loggingJsonPath.layout.accessibilityDescriptionParams value was null."
  }
  for ((i, key) in accessibilityDescriptionParams.keys.withIndex()) {
    check(!key.isNullOrEmpty()) {
      "$loggingJsonPath.layout.accessibilityDescriptionParams.keys[$i] value was null or\n          empty."
    }
    // Entries are checked in the map's key order; a key such as "title" mapped to "" passes the
    // key check and then fails here.
    check(!accessibilityDescriptionParams[key].isNullOrEmpty()) {
      "$loggingJsonPath.layout.accessibilityDescriptionParams[$key]\n          value was null or empty."
    }
  }
}
