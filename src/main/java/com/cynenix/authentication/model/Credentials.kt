package com.cynenix.authentication.model

/**
 * The OAuth tokens of a signed-in rider. Either may be null when the server did not hand it out
 * or nothing is stored.
 */
data class Credentials(
    val accessToken: String?,
    val refreshToken: String?
)
