/*
 * Resolves a row's override by the row's id from a one-entry map holding a PhoneRowOverride keyed
 * by its own id, so other ids yield null.
 */
package com.cynenix.rider.form

import com.cynenix.configuration.model.Row
import com.cynenix.layout.RowOverride
import com.cynenix.layout.RowOverridesRepository

class DefaultRowOverridesRepository : RowOverridesRepository {

    private val rowOverrides: Map<String, RowOverride> = PhoneRowOverride()
            .let { it.id() to it }
            .run {
                mapOf(this)
            }

    override fun getRowOverride(row: Row): RowOverride? = rowOverrides[row.id]
}
