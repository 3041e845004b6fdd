/*
 * Immutable value pairing an id and code with an expiration time.
 */
package com.cynenix.ticketing.model

data class SecurityCode(
        val id: String,
        val code: String,
        val expirationTime: Long
)
