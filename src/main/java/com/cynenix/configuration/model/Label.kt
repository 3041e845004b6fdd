/*
 * Names rider-facing text by its phrase slug, with an optional second slug for accessibility
 * services, and checks itself through the generated validators.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * Text shown to the rider, named by its phrase slug; the phrase manager resolves the slug to the
 * words of the rider's language.
 *
 * @param slug the phrase for the visible text
 * @param accessibilitySlug the phrase read out by accessibility services instead, if any
 */
@Generate
data class Label(
    @Valid val slug: String,
    val accessibilitySlug: String?
) : ValidatedModel {
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
