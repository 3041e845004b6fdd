/*
 * Parses the pack's mixed JSON object and splits it into a PhrasePack of one hash and per-locale
 * maps.
 */
package com.cynenix.phrase.network

import com.cynenix.phrase.model.PhrasePack
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The phrase pack as the server and the bundled asset give it: one object holding the pack's
 * "hash" and, under each locale code, that locale's phrases by key.
 */
data class PhraseResponse(
    @SerializedName("locales")
    val localesAndHash: Map<String, Any>?
) {

    /**
     * Splits the hash from the locales; a missing hash becomes "".
     */
    fun toPhrasePack(gson: Gson): PhrasePack {
        // Carries Map<String, String> at runtime, which Gson needs because generic types are
        // erased.
        val phrasesType = object : TypeToken<Map<String, String>>() {}.type
        // Only map values count as locales: {"hash":"a1","en":{"hi":"Hi"},"x":3} keeps just "en",
        // and each kept value is read again by Gson as Map<String, String>.
        val locales = localesAndHash.orEmpty()
            .filter { (key, value) -> key != HASH_KEY && value is Map<*, *> }
            .mapValues { (_, value) -> gson.fromJson<Map<String, String>>(gson.toJsonTree(value), phrasesType) }
        // With null localesAndHash both the hash and the locales come out empty.
        return PhrasePack(localesAndHash?.get(HASH_KEY) as? String ?: "", locales)
    }

    companion object {
        private const val HASH_KEY = "hash"
    }
}
