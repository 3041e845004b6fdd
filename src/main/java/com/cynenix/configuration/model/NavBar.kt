/*
 * Holds an ordered list of string entries and validates itself through GeneratedValidators, which
 * is declared to throw IllegalStateException.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class NavBar(
        val order: List<String>
): ValidatedModel {
    @Throws(IllegalStateException::class)
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
