/*
 * Pairs whether a hint's condition is met with the text shown for it.
 */
package com.cynenix.ui

data class HintState(
    val isSatisfied: Boolean,
    val copy: String
)
