/*
 * Pairs one FeatureConfig with a list of Flag entries and hands its validation, with the caller's
 * JSON path, to GeneratedValidators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class Features(
    val config: FeatureConfig,
    val flags: List<Flag>
) : ValidatedModel {

	override fun validateModel(loggingJsonPath: String) {
		GeneratedValidators.validate(this, loggingJsonPath)
	}
}
