/*
 * Pairs a custom action name with a label format, and validation is delegated wholly to the
 * generated validators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class RowDisplayMode(
    val customAction: String,
    val labelFormat: LabelFormat
) : ValidatedModel {

    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
