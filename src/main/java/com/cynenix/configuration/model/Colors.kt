/*
 * Holds the palette as hex strings and resolves names through getColorFromKey, which matches
 * exactly and by case: "primary" gives primary, while "Primary" or "gray" give null. The default
 * values apply only when the constructor runs in code, since Kotlin fills defaults only there.
 */
package com.cynenix.configuration.model

import com.cynenix.validatedmodel.GeneratedValidators
import com.cynenix.validatedmodel.ValidatedModel
import com.cynenix.validatedmodel.validate

/**
 * The app's palette, each colour written "#RRGGBB". The configuration gives all of them; a view
 * building its own palette in code names the four it needs and takes the rest from the defaults.
 */
@Generate
data class Colors(
    @Valid val primary: String,
    @Valid val black: String,
    @Valid val midGray: String,
    @Valid val error: String,
    @Valid val warningBright: String = "#F5A623",
    @Valid val warningDark: String = "#B36B00",
    @Valid val confirmation: String = "#2CC26B",
    @Valid val white: String = "#FFFFFF",
    @Valid val white2: String = "#F7F8FA",
    @Valid val lightGray1: String = "#DDE1E6",
    @Valid val lightGray2: String = "#EEF0F3"
) : ValidatedModel {

    /**
     * The colour named [key], the name being the colour's property name (e.g. "primary",
     * "warningDark"), as colour lookups in rules and ticket layouts give it; null for any other
     * name.
     */
    fun getColorFromKey(key: String): String? = when (key) {
        "primary" -> primary
        "black" -> black
        "midGray" -> midGray
        "error" -> error
        "warningBright" -> warningBright
        "warningDark" -> warningDark
        "confirmation" -> confirmation
        "white" -> white
        "white2" -> white2
        "lightGray1" -> lightGray1
        "lightGray2" -> lightGray2
        else -> null
    }

    override fun validateModel(loggingJsonPath: String?) {
        GeneratedValidators.validate(this, loggingJsonPath)
    }
}
