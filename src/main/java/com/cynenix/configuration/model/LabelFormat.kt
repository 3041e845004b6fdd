/*
 * Pairs a phrase label with the parameters that fill its placeholders, and validates them as one
 * model.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * A phrase with parameters: [label] names the phrase and each of [params] fills one of its
 * placeholders.
 */
@Generate
data class LabelFormat(
    @Valid val label: Label,
    @Valid val params: List<LabelFormatParam>?
) : ValidatedModel {
    /**
     * The label is always validated as a nested model; params is checked, item by item, only when
     * it is present.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
