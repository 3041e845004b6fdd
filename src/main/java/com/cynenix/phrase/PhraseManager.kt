/*
 * Key lookups are nullable, so callers need a fallback when a phrase is absent; resource lookups
 * always return a string. Parameters differ too: named map entries for keys, positional values for
 * resources.
 */
package com.cynenix.phrase

import io.reactivex.Completable

/**
 * Hands out the app's texts: phrases from the phrase pack by key, in the device's language with the
 * default language behind it, and Android string resources by id.
 */
interface PhraseManager {

    /**
     * Reloads the phrases from the repository.
     */
    fun invalidate(): Completable

    /**
     * As an operator, phraseManager[key] calls this.
     */
    operator fun get(key: String): String?

    fun get(resId: Int): String

    /**
     * The phrase with each `${name}` replaced by the value of that name in [params].
     */
    fun getWithParams(key: String, params: Map<String, String>): String?

    fun getWithParams(resId: Int, vararg params: String): String

    fun getAll(): Map<String, String>

    fun getForDefaultLanguage(key: String): String?

    fun getWithParamsForDefaultLanguage(key: String, params: Map<String, String>): String?
}
