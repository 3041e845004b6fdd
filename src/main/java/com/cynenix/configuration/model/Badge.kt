/*
 * Wraps one required Rule so the configuration can attach it to an add/edit row.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Badge of an add/edit row; its [rule] is evaluated against the row's value.
 */
@Generate
data class Badge(
    @Valid val rule: Rule
) : ValidatedModel {
    /**
     * Delegates to the generated validator for Badge.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
