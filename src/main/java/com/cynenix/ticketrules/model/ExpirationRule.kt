package com.cynenix.ticketrules.model

/**
 * A named catalog rule on when an activated ticket expires; it applies while the activation time
 * falls inside its [start]..[end] window (always when both are null).
 */
data class ExpirationRule(
    val rule: String,
    val type: ExpirationType,
    val minutes: Int?,
    val date: String?,
    val start: TimeRule?,
    val end: TimeRule?
)
