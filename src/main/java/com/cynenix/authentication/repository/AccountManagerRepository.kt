/*
 * Contract for the session store. The logged-in check and getCredentials read the stored tokens,
 * saveAccount and logOut write them, and refreshAccessToken renews them over the network.
 */
package com.cynenix.authentication.repository

import com.cynenix.authentication.model.Credentials
import java.io.IOException

/**
 * The signed-in rider's account and OAuth tokens.
 */
interface AccountManagerRepository {

    /**
     * True while an account with an access token is stored.
     */
    fun isLoggedIn(): Boolean

    /**
     * The same as [isLoggedIn()], for callers that read it as a property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val isLoggedIn: Boolean
        /**
         * Named getLoggedIn on the JVM because the property's default getter, isLoggedIn, would
         * clash with the function of that name; both return the same value.
         */
        @JvmName("getLoggedIn") get() = isLoggedIn()

    /**
     * The stored tokens; both are null when no one is signed in.
     */
    fun getCredentials(): Credentials

    /**
     * Stores [credentials] as the account named [identifier], replacing any other account.
     */
    fun saveAccount(identifier: String, credentials: Credentials)

    /**
     * Trades the stored refresh token for new tokens and stores them. Blocking network call.
     */
    @Throws(IOException::class)
    fun refreshAccessToken()

    /**
     * Removes the stored account; with [sendLogOutRequest] the server is first asked to revoke its
     * access token.
     */
    fun logOut(sendLogOutRequest: Boolean)
}
