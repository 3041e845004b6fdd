/*
 * Describes a named feature flag whose active and secure states and minimum Android version are
 * optional. subFlags nests further Flag objects, so flags form a tree.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

data class Flag(
    val featureName: String,
    val isActive: Boolean?,
    var subFlags: List<Flag>?,
    var isSecure: Boolean?,
	var minAppVersionAndroid: String?
) : ValidatedModel {

	/**
	 * subFlags, isSecure and minAppVersionAndroid are var, so they can be reassigned after this
	 * check runs.
	 */
	override fun validateModel(loggingJsonPath: String) {
		GeneratedValidators.validate(this, loggingJsonPath)
	}
}
