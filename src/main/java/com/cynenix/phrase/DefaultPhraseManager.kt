/*
 * Keeps an in-memory phrase map built from the repository's English phrases, overlaid with the
 * phrases for the locale named by a string resource, plus a separate English-only map. invalidate
 * clears both maps and reloads them. The constructor runs invalidate and blocks until it finishes,
 * so lookups after construction see loaded data. Keyed lookups return null for absent keys, and
 * the parameterised variants substitute ${name} placeholders. The resource-id variants delegate to
 * the Context.
 */
package com.cynenix.phrase

import android.content.Context
import com.cynenix.phrase.model.Phrase
import com.cynenix.phrase.repository.PhraseRepository
import io.reactivex.Completable
import timber.log.Timber

/**
 * Phrase manager that loads the phrases for the current locale on top of the
 * default (English) phrases.
 */
class DefaultPhraseManager(
    private val applicationContext: Context,
    private val phraseRepository: PhraseRepository
) : PhraseManager {

    /**
     * English entries are added first and locale entries then overwrite the same keys, so a key
     * missing from the locale falls back to English.
     */
    private var phrases = HashMap<String, String>()

    private val defaultLanguagePhrases = HashMap<String, String>()

    /**
     * Blocks the constructing thread until both loads finish.
     */
    init {
        invalidate()
            .blockingAwait()
    }

    public override fun invalidate(): Completable {
        // The maps are cleared as soon as invalidate is called, before the returned Completable is
        // subscribed, so lookups in between see empty maps.
        defaultLanguagePhrases.clear()
        phrases.clear()
        val currentLangageCode = applicationContext
            .getString(R.string.locale_to_phrase_mapping)
        Timber.d("Current language $currentLangageCode")

        return when (currentLangageCode) {
            "en" -> {
                addDefaultLanguagePhrases()
            }
            else -> {
                // English must load first so that the locale entries overwrite it, not the
                // reverse.
                addDefaultLanguagePhrases()
                    .andThen(addLocaleToPhrases(currentLangageCode))
            }
        }
    }

    override fun get(key: String): String? {
        return phrases[key]
    }

    override fun get(resId: Int): String {
        return applicationContext.getString(resId)
    }

    override fun getWithParams(key: String, params: Map<String, String>): String? {
        return get(key)?.let {
            resolvePhraseWithVariables(it, params)
        }
    }

    override fun getWithParams(resId: Int, vararg params: String): String {
        return applicationContext.getString(resId, *params)
    }

    override fun getAll(): Map<String, String> {
        // Returns the live map rather than a copy, so a later invalidate empties and refills what
        // callers already hold.
        return phrases
    }

    override fun getForDefaultLanguage(key: String): String? {
        return defaultLanguagePhrases[key]
    }

    override fun getWithParamsForDefaultLanguage(key: String, params: Map<String, String>): String? {
        return getForDefaultLanguage(key)?.let {
            resolvePhraseWithVariables(it, params)
        }
    }

    private fun addDefaultLanguagePhrases(): Completable {
        return phraseRepository.getPhrasesByLocale("en")
            .map {
                addPhrasesToMap(it, defaultLanguagePhrases)
                addPhrasesToMap(it, phrases)
            }
            .ignoreElement()
    }

    private fun addLocaleToPhrases(locale: String): Completable {
        return phraseRepository.getPhrasesByLocale(locale)
            .map {
                addPhrasesToMap(it, phrases)
            }
            .ignoreElement()
    }

    private fun addPhrasesToMap(
        phrasesByLocale: List<Phrase>,
        phraseMap: HashMap<String, String>
    ) {
        phrasesByLocale.forEach { phrase ->
            if (phrase.value.isNotEmpty()) {
                phraseMap[phrase.key] = phrase.value
            }
        }
    }

    private fun resolvePhraseWithVariables(
        phrase: String,
        params: Map<String, String>
    ): String {
        // Each parameter in turn replaces every ${variable} occurrence; for example, "Hi ${name}"
        // with name=Bob becomes "Hi Bob". The value is escaped, so a $ or backslash in it is
        // inserted literally.
        return params.entries.fold(phrase) { manipulatedPhrase, (variable, value) ->
            val pattern = "\\$\\{$variable\\}"
            val replacement = Regex.escapeReplacement(value ?: "")
            Regex(pattern).replace(manipulatedPhrase, replacement)
        }
    }
}
