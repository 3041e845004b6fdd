package com.cynenix.phrase.model

/**
 * One text of the phrase pack in one language.
 */
data class Phrase(
    val key: String,
    val value: String
)
