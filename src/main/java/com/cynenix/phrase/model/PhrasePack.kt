/*
 * Gson-mapped pack holding a hash and, for each locale key, a string-to-string map.
 */
package com.cynenix.phrase.model

import com.google.gson.annotations.SerializedName

data class PhrasePack(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("locales")
    val locales: Map<String, Map<String, String>>,
)
