/*
 * Builds a fresh cache from the DAO on each call, so catalog changes stored later need a new
 * lookup. Items are keyed by slug; when two share a slug, the last one read wins.
 */
package com.cynenix.ticketing.menu

import com.cynenix.phrase.PhraseManager
import com.cynenix.ticketing.persistence.CatalogDao

/**
 * [DisplayItemModule] over the stored catalog, translating through the phrase manager; a phrase
 * key without a phrase shows as itself.
 */
class DefaultDisplayItemModule(
    private val catalogDao: CatalogDao,
    private val phraseManager: PhraseManager
) : DisplayItemModule {

    override fun generateDisplayItemDataLookup(): DisplayItemCache =
        DisplayItemCache(catalogDao.getDisplayItems().associateBy { it.slug }) { key ->
            phraseManager.get(key) ?: key
        }
}
