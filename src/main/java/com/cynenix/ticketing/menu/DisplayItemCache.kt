/*
 * Serves menu screens' text from a map built once. Every text goes through the phrase function,
 * and each field has a fallback, so a node always yields a name, a title and a breadcrumb.
 */
package com.cynenix.ticketing.menu

import com.cynenix.ticketing.model.DisplayItem
import com.cynenix.ticketing.model.MenuNode

/**
 * The catalog's display items by slug, with the phrase lookup that translates their texts.
 * [phrase] gives the text of a phrase key.
 */
class DisplayItemCache(
    private val displayItems: Map<String, DisplayItem>,
    private val phrase: (String) -> String
) {

    /** The display item with this slug, or null when the slug names none. */
    fun getDisplayItem(slug: String): DisplayItem? = displayItems[slug]

    /**
     * The node's texts from its display item; the title comes from its title display item when it
     * has one. A node without a display item shows its key.
     */
    fun generatePresentableText(node: MenuNode): PresentableText {
        // A slug missing from the map is treated the same as a node with no display item.
        val item = node.displayItem?.let { displayItems[it] }
        // Falls back to the node's own item when it has no title item or its title slug is
        // unknown.
        val titleItem = node.displayTitle()?.let { displayItems[it] } ?: item
        // Example: a node keyed "zone" with no item gets "zone" as name, title and breadcrumb, an
        // empty icon, and null subtitle, colour and alert.
        val name = item?.textPhrase?.let(phrase) ?: node.key
        return PresentableText(
            name = name,
            subtitle = item?.subtextPhrase?.let(phrase),
            title = titleItem?.textPhrase?.let(phrase) ?: name,
            titleSubtext = titleItem?.subtextPhrase?.let(phrase),
            breadcrumb = item?.abbreviationPhrase?.let(phrase) ?: name,
            icon = item?.iconGlyphName ?: "",
            iconColor = item?.iconColorHex,
            alert = item?.alertPhrase?.let(phrase),
            alertDescription = item?.alertDescriptionPhrase?.let(phrase)
        )
    }
}
