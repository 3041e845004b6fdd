package com.cynenix.ticketing.menu

/**
 * A menu node's texts, translated, ready to show: [name] and [subtitle] of the node itself,
 * [title] and [titleSubtext] of the step it opens, [breadcrumb] (its short name), the icon glyph
 * name and colour, and an optional alert.
 */
data class PresentableText(
    val name: String,
    val subtitle: String?,
    val title: String,
    val titleSubtext: String?,
    val breadcrumb: String,
    val icon: String,
    val iconColor: String?,
    val alert: String?,
    val alertDescription: String?
)
