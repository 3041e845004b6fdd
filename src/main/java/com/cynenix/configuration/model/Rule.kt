/*
 * Holds a rule type, optional fail and pass outcomes, and a changeable default value.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

@Generate
data class Rule(@Valid val ruleType: String, @Valid val fail: RuleResult?,
                @Valid val pass: RuleResult?, @Valid var defaultValue: String?) : ValidatedModel {
    /**
     * Hands this instance and its logging JSON path to the generated validator.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
