/*
 * Holds the outcome of a rule: a color lookup, a label format and a changeable color value.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

@Generate
data class RuleResult(@Valid val colorLookup: String, @Valid val labelFormat: LabelFormat,
                      @Valid var colorValue: String?) : ValidatedModel {
    /**
     * Checking is done by the generated validator, which also receives the logging JSON path.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
