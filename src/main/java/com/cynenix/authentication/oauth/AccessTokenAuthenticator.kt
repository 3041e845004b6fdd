/*
 * Wraps each call that carries the token placeholder in a check, refresh and retry cycle. It notes
 * the stored token, sends the request, and on a refusal drops that answer. It then refreshes under
 * a lock unless another call already did, and sends the unchanged request again. The state shared
 * between calls is only refreshLock and the stored credentials.
 */
package com.cynenix.authentication.oauth

import com.cynenix.authentication.repository.AccountManagerRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Renews the access token when the server refuses it. A request that carries the token
 * placeholder and is answered with HTTP 401 or the GraphQL error "invalid-access-token" gets the
 * token refreshed (through [AccountManagerRepository.refreshAccessToken], which calls
 * [RefreshService]) and is sent once more; the second answer is returned whatever it is.
 *
 * It runs before [AccessTokenInterceptor], which puts the current token into each attempt.
 */
class AccessTokenAuthenticator @Inject constructor(
    private val accountManagerRepository: AccountManagerRepository
) : Interceptor {

    /**
     * Per-instance monitor, so refusals seen at the same time by this interceptor refresh one
     * after another.
     */
    private val refreshLock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.carriesTokenPlaceholder()) return chain.proceed(request)

        // Read before sending so it can be compared later with the stored token, to tell whether
        // another call has already refreshed it.
        val refusedToken = accountManagerRepository.getCredentials().accessToken
        val response = chain.proceed(request)
        // With no stored token there is nothing to refresh, so the refusal is returned as it is.
        if (refusedToken == null || !response.refusesToken()) return response
        // The first answer is closed before the retry so its body and connection are released.
        response.close()

        synchronized(refreshLock) {
            // Calls refused together refresh once: the later ones find a new token already stored.
            if (accountManagerRepository.getCredentials().accessToken == refusedToken) {
                accountManagerRepository.refreshAccessToken()
            }
        }
        // The request still holds the placeholder, so the retry gets whatever token is stored now.
        // If the refresh logged the rider out, inserting the token throws OAuthTokenNotSet.
        return chain.proceed(request)
    }

    private fun Request.carriesTokenPlaceholder(): Boolean {
        // Requests without a body, such as GETs, never carry the placeholder.
        val requestBody = body ?: return false
        val text = Buffer().also { requestBody.writeTo(it) }.readUtf8()
        return text.contains(AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER)
    }

    private fun Response.refusesToken(): Boolean {
        // A 401 counts whatever the body says; other codes outside 2xx are never read as a
        // refusal.
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) return true
        if (!isSuccessful) return false
        return try {
            // peekBody reads at most 1,048,576 bytes without consuming the answer, so the caller
            // can still read it. A longer body is cut off, fails to parse and counts as no
            // refusal.
            val answer = JsonParser.parseString(peekBody(MAX_PEEKED_BYTES).string())
            val errors = (answer as? JsonObject)?.get(ERRORS) as? JsonArray ?: return false
            // Example: {"errors":[{"code":"invalid-access-token"}]} gives true; entries that are
            // not objects, or whose code is not a primitive, never match.
            errors.any { error ->
                (error as? JsonObject)?.get(CODE)?.takeIf { it.isJsonPrimitive }?.asString ==
                    INVALID_ACCESS_TOKEN_ERROR_CODE
            }
        } catch (e: JsonParseException) {
            false
        }
    }

    private companion object {
        const val MAX_PEEKED_BYTES = 1024L * 1024L
        const val ERRORS = "errors"
        const val CODE = "code"
        const val INVALID_ACCESS_TOKEN_ERROR_CODE = "invalid-access-token"
    }
}
