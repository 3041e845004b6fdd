package com.cynenix.user.services.requests

/**
 * The reduced fare of an account update: the id to set, or null to remove the reduced fare.
 * [UpdateUserReducedFareTypeAdapter] writes the removal as an explicit null.
 */
data class UpdateUserReducedFare(val id: String?)
