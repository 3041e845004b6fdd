/*
 * Describes a screen of sections. Section does not override equals, so two equal Screens must hold
 * the same Section instances.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

@Generate
data class Screen(
    @Valid val id: String,
    @Valid val title: Label?,
    @Valid val subtitle: Label?,
    @Valid val action: Action?,
    @Valid val sections: List<Section>
) : ValidatedModel {
    /**
     * Validation is handed to the generated validator for this class.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
