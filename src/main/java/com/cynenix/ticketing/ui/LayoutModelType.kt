/*
 * Maps a layout source string to its LayoutModelType; matching is case-sensitive, and any other
 * value throws IllegalArgumentException.
 */
package com.cynenix.ticketing.ui

internal fun String.toLayoutModelType(): LayoutModelType {
  return when (this) {
    "ticket" -> LayoutModelType.TICKET
    "product" -> LayoutModelType.PRODUCT
    "lineItem" -> LayoutModelType.LINE_ITEM
    else -> throw IllegalArgumentException("bad layout source $this")
  }
}
