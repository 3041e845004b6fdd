/*
 * Both token steps of the interceptors live here: a plain substring test for the placeholder, and
 * a replacement that fetches the stored credentials only when that test passes.
 */
package com.cynenix.authentication.oauth

import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.exception.OAuthTokenNotSet
import javax.inject.Inject

/**
 * Puts the signed-in rider's access token into requests. Requests are built with
 * [ACCESS_TOKEN_PLACEHOLDER] where the token goes, so a stored request never holds a real token.
 */
class AccessTokenManager @Inject constructor(
    private val accountManagerRepository: AccountManagerRepository
) {

    /**
     * True when [text] has a place for the access token.
     */
    fun needsAccessToken(text: String): Boolean = text.contains(ACCESS_TOKEN_PLACEHOLDER)

    /**
     * [text] with every placeholder replaced by the stored access token. Throws [OAuthTokenNotSet]
     * when a token is needed and none is stored, so the placeholder never leaves the device.
     */
    @Throws(OAuthTokenNotSet::class)
    fun insertAccessToken(text: String): String {
        // Returning early keeps requests without the placeholder working even when no one is
        // signed in.
        if (!needsAccessToken(text)) return text
        val accessToken = accountManagerRepository.getCredentials().accessToken
        // An empty stored token is refused like a missing one, which matches isLoggedIn.
        if (accessToken.isNullOrEmpty()) {
            throw OAuthTokenNotSet("The request needs an access token and none is stored")
        }
        // Every occurrence is replaced, so two placeholders in one body both get the token.
        return text.replace(ACCESS_TOKEN_PLACEHOLDER, accessToken)
    }

    companion object {
        /**
         * Letters and underscores only, so it reads the same after JSON encoding.
         */
        const val ACCESS_TOKEN_PLACEHOLDER = "ACCESS_TOKEN_PLACEHOLDER"
    }
}
