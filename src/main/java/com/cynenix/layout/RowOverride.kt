package com.cynenix.layout

/**
 * What the app changes on a configured form row: its input type and, when [overrideMask] is
 * true, its mask.
 */
interface RowOverride {
    /** The id of the row this override applies to. */
    fun id(): String

    /** The input type used instead of the row's, or null to keep the row's. */
    fun inputType(): String?

    fun overrideMask(): Boolean

    /** The mask used instead of the row's when [overrideMask] is true. */
    fun mask(): String?
}
