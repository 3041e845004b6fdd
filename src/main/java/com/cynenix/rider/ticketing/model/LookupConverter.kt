/*
 * Resolves dotted lookup strings into display text for ticket layout cells. `get` splits the
 * lookup on dots and checks its shape: `system.<location>.<key>` paths go to parseFromSystem,
 * which returns the key itself, a phrase, a configured color or a font icon. Other paths,
 * `<model>.property.<name>` with an optional fourth piece, read a value from the bound model
 * through parseFromProperty. When that value names a cached display item, the chosen item property
 * becomes an icon for glyph cells and a phrase for other cells. Malformed lookups are logged and
 * give an empty string, as do failures caught in the property path.
 */
package com.cynenix.rider.ticketing.model

import com.cynenix.configuration.model.TicketCellComponentType
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.ui.LayoutBindable
import com.cynenix.ticketing.ui.LayoutModelType
import com.cynenix.ticketing.ui.toLayoutModelType
import com.cynenix.ui.font.FontProvider
import timber.log.Timber

internal class LookupConverter(
    private val configurationManager: ConfigurationManager,
    private val fontProvider: FontProvider,
    private val phraseManager: PhraseManager,
    private val displayItemCache: DisplayItemCache
    ) {

    /**
     * SYSTEM is matched against the first piece of a lookup, and the other constants against the
     * second piece of a system lookup.
     */
    companion object {
        const val SYSTEM: String = "system"
        const val SLUG: String = "slug"
        const val TEXT: String = "text"
        const val COLOR: String = "color"
        const val GLYPH: String = "glyph"
    }

    fun get(
        model: LayoutBindable?,
        lookup: String,
        layoutElementType: TicketCellComponentType,
        useDefaultLanguage: Boolean = false
    ): String {
        // For example, "system.slug.abc" splits into three pieces and resolves to "abc", while
        // "x.property.y.z" splits into four pieces.
        val pieces: List<String> = lookup.split(".")
        val modelName: String = pieces[0]
        val isSystem = modelName == SYSTEM

        if (isSystem) {
            // A system lookup needs exactly three pieces, so both "system.text" and
            // "system.text.a.b" are rejected here.
            if (pieces.size != 3) {
                Timber.e("Can't process invalid SYSTEM lookup $lookup, not the right # of pieces")
                return ""
            }
            return parseFromSystem(pieces[1], pieces[2])
        }

        // Model lookups need three or four pieces; the optional fourth names the display item
        // property to read.
        if (pieces.size < 3 || pieces.size > 4) {
            Timber.e("Can't process invalid lookup $lookup with ${pieces.size} pieces")
            return ""
        }

        val modelType = pieces[1]

        if (modelType != "property") {
            Timber.e("Bad second token for model lookup: $lookup, should be 'property'")
            return ""
        }

        // The model is checked only after the syntax checks, so a malformed lookup logs its own
        // error even when no model is bound.
        if (model == null) {
            Timber.e("Only 'system.*' paths can be bound without a model")
            return ""
        }

        // Exceptions from converting the model name and from parseFromProperty, including its
        // missing-phrase exception, are logged at debug level and turn into an empty string.
        return try {
            parseFromProperty(model, modelName.toLayoutModelType(), pieces[2], pieces.getOrNull(3),
                layoutElementType, useDefaultLanguage)
        } catch (exception: Exception) {
            Timber.d("Failed to process lookup $lookup, message: ${exception.message}")
            ""
        }
    }

    private fun parseFromProperty(
        model: LayoutBindable,
        modelType: LayoutModelType,
        modelPropertyName: String,
        displayItemPropertyName: String?,
        layoutElementType: TicketCellComponentType,
        useDefaultLanguage: Boolean = false
    ): String {
        // Ticket data
        val propertyValue = model.getModelValue(modelType, modelPropertyName)
        if (propertyValue.isBlank()) {
            return ""
        }
        // Lookup DisplayItem if it's a reference
        val displayItem = displayItemCache.getDisplayItem(propertyValue)
        if (displayItem != null) {
            val finalProperty = displayItem.propertyValue(displayItemPropertyName)
            if (finalProperty.isBlank()) {
                return ""
            }

            // Glyph cells get a font icon, and every other cell type gets a phrase; a missing
            // phrase throws, and `get` catches it.
            return if (layoutElementType == TicketCellComponentType.GLYPH) {
                // attempt to get an icon property
                fontProvider.icon(finalProperty)
            } else {
                // return phrase data
                finalProperty.toPhrase(phraseManager, useDefaultLanguage)
                    ?: throw Exception("Unable to locate phrase for display item $propertyValue " +
                        "value " + finalProperty)
            }
        }
        // Plain values that are not display item keys are returned unchanged, without phrase
        // lookup.
        return propertyValue
    }

    private fun parseFromSystem(systemLocation: String, key: String): String {
        when (systemLocation) {
            SLUG -> return key
            // A key with no phrase yields an empty string here instead of throwing.
            TEXT -> return key.toPhrase(phraseManager) ?: ""
            // An unknown color key falls back to black.
            COLOR -> return configurationManager.get().riderApp.style.colors.getColorFromKey(key)
                ?: "#000000"
            GLYPH -> return fontProvider.icon(key)
            else -> Timber.e("Bad system binding location: $systemLocation.$key")
        }

        // Only an unrecognised system location reaches this line.
        return ""
    }
}
