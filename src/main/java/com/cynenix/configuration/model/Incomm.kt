/*
 * Holds the one required InComm value, billerId, used in the cash payment setup.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * InComm cash payment settings.
 *
 * @param billerId the agency's biller id, carried by the cash barcode
 */
@Generate
data class Incomm(
    @Valid val billerId: String
) : ValidatedModel {
    /**
     * Delegates to the generated validator for Incomm.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
