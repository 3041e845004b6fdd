package com.cynenix.phrase.repository

import com.cynenix.phrase.model.Phrase
import io.reactivex.Single

/**
 * Where the phrase pack is kept: the last one downloaded, seeded from the bundled pack.
 */
interface PhraseRepository {

    /**
     * The phrases of one locale (such as "en"); empty when the pack has none for it.
     */
    fun getPhrasesByLocale(locale: String): Single<List<Phrase>>

    /**
     * Downloads the phrases of [scope] and stores them; emits true when new ones were stored.
     */
    fun update(scope: String): Single<Boolean>
}
