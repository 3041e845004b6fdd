/*
 * The configuration's cash payment section, holding only the optional InComm settings.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Cash payment settings; [incomm] is present when riders may pay cash at InComm retailers.
 */
@Generate
data class Cash(
    @Valid val incomm: Incomm?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
