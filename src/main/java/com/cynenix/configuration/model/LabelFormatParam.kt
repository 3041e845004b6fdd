/*
 * Describes how one placeholder of a parameterised phrase is filled: the key it fills, where its
 * value is looked up, and an optional transform whose pattern comes from a phrase.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * One placeholder of a [LabelFormat].
 *
 * @param paramKey the placeholder's name in the phrase
 * @param paramValueLookup what fills it, e.g. "reducedFare.id"
 * @param transformRule how the value is turned into text before use ("regex", "date_format"), or
 *     null to use it as it is
 * @param transform the phrase holding the rule's pattern or date format
 */
@Generate
data class LabelFormatParam(
    @Valid val paramKey: String,
    @Valid val paramValueLookup: String,
    val transformRule: String?,
    @Valid val transform: Label?
) : ValidatedModel {

    /**
     * The value looked up for this placeholder, set while the form is filled; not part of the JSON.
     */
    @Transient
    var defaultValue: String? = null

    /**
     * paramKey and paramValueLookup must be present and non-empty, and transform is validated when
     * set; transformRule and the transient defaultValue are never checked.
     */
    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
