/*
 * Holds security settings: an optional phone-home limit and the minimum Android app version.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

@Generate
data class Security(@Valid(positive = true) val phoneHomeMaxDuration: Long?,
                    @Valid val minAppVersionAndroid: String) : ValidatedModel {
    /**
     * Declared so that Java callers see that a failed validation surfaces as
     * IllegalStateException.
     */
    @Throws(IllegalStateException::class)
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
