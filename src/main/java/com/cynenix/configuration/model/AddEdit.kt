/*
 * Bundles the two display modes and the optional badge of an add/edit row.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * An add/edit row: it shows [addMode] while the row has no value and [editMode] once it has one,
 * with an optional [badge] whose rule decides a pass or fail marker.
 */
@Generate
data class AddEdit(
    @Valid val addMode: RowDisplayMode,
    @Valid val editMode: RowDisplayMode,
    @Valid val badge: Badge?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
