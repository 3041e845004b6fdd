package com.cynenix.ticketrules.model

/**
 * A named catalog rule on when tickets may be activated; products name the rules that apply to
 * them. [invalidMessageSlug] is the phrase shown when it refuses.
 */
data class ActivationRule(
    val rule: String,
    val type: ActivationType,
    val start: TimeRule?,
    val end: TimeRule?,
    val invalidMessageSlug: String?
)
