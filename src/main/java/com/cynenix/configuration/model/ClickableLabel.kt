/*
 * An in-text link from the configuration; label and target are required, and the package name is
 * optional.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * A link within a row's text.
 *
 * @param label the link's text
 * @param target the address or deep link it opens
 * @param androidPackageName the app that handles the target, when it opens another app
 */
@Generate
data class ClickableLabel(
    @Valid val label: Label,
    @Valid val target: String,
    val androidPackageName: String?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
