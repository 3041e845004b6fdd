/*
 * Rewrites outgoing bodies. It reads the body as UTF-8 text and asks AccessTokenManager whether
 * the placeholder is there. If it is, the interceptor sends a rebuilt request with the token
 * inserted.
 */
package com.cynenix.authentication.oauth

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Replaces the access-token placeholder in a request's body with the stored token before the
 * request goes on. Requests without the placeholder pass unchanged.
 */
class AccessTokenInterceptor @Inject constructor(
    private val accessTokenManager: AccessTokenManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withAccessToken())

    private fun Request.withAccessToken(): Request {
        val requestBody = body ?: return this
        val text = Buffer().also { requestBody.writeTo(it) }.readUtf8()
        if (!accessTokenManager.needsAccessToken(text)) return this
        val withToken = accessTokenManager.insertAccessToken(text)
        // The method and the original content type are kept; only the body text changes.
        return newBuilder()
            .method(method, withToken.toRequestBody(requestBody.contentType()))
            .build()
    }
}
