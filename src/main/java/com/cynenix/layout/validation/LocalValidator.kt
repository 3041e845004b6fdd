/*
 * An app-side check keyed by id that takes the place of a configured validation.
 */
package com.cynenix.layout.validation

/**
 * A validation written in the app, used instead of the configured one with the same [id].
 */
interface LocalValidator {
    fun id(): String

    fun isValid(value: String?): Boolean
}
