/*
 * Groups an ordered list of Screen entries under an id. It is a plain class, not a data class, so
 * it gets no generated equals, hashCode or copy.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

class Form(
	val id : String,
	val screens : List<Screen>
) : ValidatedModel {

	override fun validateModel(loggingJsonPath: String) {
		GeneratedValidators.validate(this, loggingJsonPath)
	}
}
