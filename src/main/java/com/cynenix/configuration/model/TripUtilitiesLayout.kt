/*
 * Models a layout as a list of sections; validation hands the whole object and its logging JSON
 * path to the generated validators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class TripUtilitiesLayout(
    val sections: List<Section>
): ValidatedModel {
    override fun validateModel(loggingJsonPath: String) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
