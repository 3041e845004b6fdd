package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Model class representation of a choice the user can make.
 *
 * @param id a unique identifier for this option
 * @param value the text to display for this option
 * @param icon the name corresponding to an icon resource for displaying options in pickers
 */
@Generate
class RowOption(
    @Valid(notEmpty = true) val id: String,
    @Valid val value: Label,
    @Valid val icon: String?
) : ValidatedModel {
    /**
     * Checks run by the generated validator for this class; loggingJsonPath is passed through so a
     * failure can be reported against its place in the JSON.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
