package com.cynenix.layout

import com.cynenix.configuration.model.Validation
import com.cynenix.layout.validation.LocalValidator

/**
 * Validators written in the app that replace a configured validation of the same id.
 */
interface LocalValidatorsRepository {
    /**
     * Null means no app validator replaces this validation, so the configured one applies.
     */
    fun getLocalValidator(validation: Validation): LocalValidator?
}
