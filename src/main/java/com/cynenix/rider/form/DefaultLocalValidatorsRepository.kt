/*
 * Looks up a local validator by a validation's id, using a map built once that holds a single
 * PhoneNumberValidator keyed by its own id.
 */
package com.cynenix.rider.form

import com.cynenix.configuration.model.Validation
import com.cynenix.layout.LocalValidatorsRepository
import com.cynenix.layout.validation.LocalValidator
import com.cynenix.rider.form.validators.PhoneNumberValidator

class DefaultLocalValidatorsRepository : LocalValidatorsRepository {

    private val localValidators: Map<String, LocalValidator> = PhoneNumberValidator()
            .let { it.id() to it }
            .run {
                mapOf(this)
            }

    /**
     * Any id other than the phone validator's yields null.
     */
    override fun getLocalValidator(validation: Validation): LocalValidator? = localValidators[validation.id]
}
