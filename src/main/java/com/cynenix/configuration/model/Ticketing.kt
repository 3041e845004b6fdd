/*
 * Holds optional ticketing settings whose defaults are applied where each one is read.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Ticketing settings; each has a default where it is read, so all are optional.
 *
 * @param shouldShowActivatableInCart whether the cart marks the tickets that can't be activated yet
 * @param flashPassFlashDuration seconds a freshly activated ticket flashes (15 when absent)
 * @param expirationGraceWindow grace period after a ticket's expiry, in seconds (0 when absent)
 */
@Generate
data class Ticketing(
    val shouldShowActivatableInCart: Boolean?,
    val flashPassFlashDuration: Int?,
    val expirationGraceWindow: Int?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
