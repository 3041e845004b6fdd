/*
 * Gson target for the oauthToken field, the alias the token mutations give their result.
 */
package com.cynenix.authentication.oauth.model

/**
 * The data of an answer that hands out OAuth tokens; [oauthToken] is null when none were issued.
 */
data class AuthenticationResponse(val oauthToken: OAuthToken?) {

    data class OAuthToken(
        val accessToken: String?,
        val refreshToken: String?
    )
}
