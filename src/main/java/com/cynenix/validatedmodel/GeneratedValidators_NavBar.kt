/*
 * Requires NavBar.order to be a non-null list in which every entry is a non-null, non-empty
 * string; the first bad index, such as order[2], is named in the thrown message.
 */
package com.cynenix.validatedmodel

import com.cynenix.configuration.model.NavBar

public fun GeneratedValidators.validate(
  navBar: NavBar,
  loggingJsonPath: String?,
): Unit {
  navBar.validateOrder(loggingJsonPath ?: "navBar")
}

private fun NavBar.validateOrder(loggingJsonPath: String) {
  val order = order
  checkNotNull(order) { "$loggingJsonPath.navBar.order value was null." }
  for ((i, o) in order.withIndex()) {
    check(!o.isNullOrEmpty()) { "$loggingJsonPath.navBar.order[$i] value was null or empty." }
  }
}
