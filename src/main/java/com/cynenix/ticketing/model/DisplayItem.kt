/*
 * Holds one display item's phrases, icon name and color, and weight, and returns one phrase chosen
 * by property name.
 */
package com.cynenix.ticketing.model

data class DisplayItem (
    val slug: String,
    val textPhrase: String,
    val subtextPhrase: String? = null,
    val abbreviationPhrase: String? = null,
    val alertPhrase: String? = null,
    val alertDescriptionPhrase: String? = null,
    val iconGlyphName: String? = null,
    val iconColorHex: String? = null,
    val weight: Int = 0,
) {

    fun propertyValue(property: String?): String {
        if (property == null || property.isEmpty()) {
            return textPhrase
        }
        // Any other name maps to null, and a missing phrase becomes an empty string, so callers
        // never receive null; a null or empty name gives textPhrase.
        return when (property) {
            "abbreviation" -> abbreviationPhrase
            "subtext" -> subtextPhrase
            "icon" -> iconGlyphName
            "alert" -> alertPhrase
            else -> null
        } ?: ""
    }

}
