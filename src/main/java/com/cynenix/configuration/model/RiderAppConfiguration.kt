/*
 * Holds the app's configuration: features, launch features, required style, layouts, ticket
 * layouts and both trip layouts. validateModel runs the generated validator over the whole object
 * first. It then validates the deprecated tripUtilitiesLayout on its own and rewraps that child's
 * IllegalStateException.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.ValidatedModelChildInIllegalStateException
import com.cynenix.validatedmodel.validate

data class RiderAppConfiguration (
    val features: Features?,
    val launchFeatures: LaunchFeatures?,
    val style: Style,
    val layouts: Layouts?,
    val ticketLayoutConfigs: List<TicketLayoutConfig>?,

    @Deprecated("This is last used in version 3.0, use tripToolsLayout", ReplaceWith("tripToolsLayout"))
    val tripUtilitiesLayout: TripUtilitiesLayout?,
    val tripToolsLayout: TripUtilitiesLayout?
) : ValidatedModel {

	/**
	 * Both overloads return a new instance with one property replaced, so the receiver is left
	 * unchanged.
	 */
	fun copyWith(
		features: Features
	) = copy(features = features)

	fun copyWith(style: Style) = copy(style = style)

	override fun validateModel(loggingJsonPath: String?) {
		GeneratedValidators.validate(this, loggingJsonPath)
		try {
            // The safe call skips this step when the layout is null, and tripToolsLayout gets no
            // separate check here.
            tripUtilitiesLayout?.validateModel()
		} catch (e: IllegalStateException) {
			// We throw a different error here so we can differentiate "illegal state" from parent models and "illegal state" from these child submodels.
			throw ValidatedModelChildInIllegalStateException(e)
		}
	}
}
