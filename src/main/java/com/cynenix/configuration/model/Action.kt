/*
 * Form-screen button settings from the configuration, checked by its generated validator.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * The action button of a form screen.
 *
 * @param isEnabled whether the button is shown at all
 * @param type where it is shown: "top" in the toolbar, "bottom" below the screen
 * @param title the button's text
 */
@Generate
data class Action(
    @Valid val isEnabled: Boolean?,
    val type: String?,
    @Valid val title: Label?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
