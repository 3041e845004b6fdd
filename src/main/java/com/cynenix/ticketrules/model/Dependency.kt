package com.cynenix.ticketrules.model

/**
 * A named catalog dependency: while in force ([start]..[end], always when both are null) a product
 * naming it can be used only together with an active ticket for one of [requiredProducts].
 */
data class Dependency(
    val name: String,
    val invalidMessageSlug: String?,
    val start: TimeRule?,
    val end: TimeRule?,
    val requiredProducts: List<String>
)
