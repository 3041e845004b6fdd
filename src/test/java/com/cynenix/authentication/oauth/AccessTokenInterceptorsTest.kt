/*
 * Tests the access-token interceptor and authenticator against a MockWebServer, with no real
 * account storage. TokenStore stands in for the account repository: it is always signed in and
 * hands out whatever access token it holds. Each test queues canned replies, sends a
 * password-check body that holds the placeholder, and inspects what the server received, in order.
 */
package com.cynenix.authentication.oauth

import com.cynenix.authentication.model.Credentials
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.network.NetworkModule
import com.cynenix.user.services.requests.VerifyPasswordRequest
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccessTokenInterceptorsTest {

    /** Holds the tokens in memory; a refresh hands out the next token. */
    private class TokenStore(private var accessToken: String) : AccountManagerRepository {
        /**
         * Counts calls to refreshAccessToken, so a test can prove that exactly one refresh
         * happened.
         */
        var refreshes = 0
        override fun isLoggedIn() = true
        override fun getCredentials() = Credentials(accessToken, "refresh-token")
        override fun saveAccount(identifier: String, credentials: Credentials) = Unit
        /**
         * The refresh token never changes, so only the access token tells the first request from
         * the retried one.
         */
        override fun refreshAccessToken() {
            refreshes++
            accessToken = "new-token"
        }
        override fun logOut(sendLogOutRequest: Boolean) = Unit
    }

    private val server = MockWebServer()
    private val tokens = TokenStore("old-token")

    @After
    fun tearDown() = server.shutdown()

    /** Sends the request through the interceptors in the order RetrofitFactory gives them. */
    private fun send(vararg interceptors: Interceptor): String {
        // toSet keeps the vararg's order, so the interceptors are handed over in the order the
        // test lists them.
        val client = NetworkModule(interceptors.toSet(), emptySet(), null, 10, 30).httpClient()
        val body = Gson().toJson(VerifyPasswordRequest("secret"))
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.url("/secure-api/")).post(body).build()
        return client.newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun thePlaceholderIsReplacedWithTheStoredTokenBeforeTheRequestLeaves() {
        server.enqueue(MockResponse().setBody("""{"data":{}}"""))

        send(AccessTokenInterceptor(AccessTokenManager(tokens)))

        val sent = server.takeRequest().body.readUtf8()
        assertTrue(sent.contains("old-token"))
        // Together with the check above, this shows that the stored token replaced the placeholder
        // instead of being sent alongside it.
        assertFalse(sent.contains(AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER))
    }

    @Test
    fun aRefusedTokenIsRefreshedOnceAndTheRequestRetried() {
        // The first reply refuses the token and the second answers the retried request, so the
        // test needs exactly two replies.
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"code":"invalid-access-token"}]}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"account":{"verifyPassword":true}}}"""))

        // Both are built on the same TokenStore, so the refresh is visible when the token is put
        // into the retried body.
        val answer = send(AccessTokenAuthenticator(tokens), AccessTokenInterceptor(AccessTokenManager(tokens)))

        assertEquals(1, tokens.refreshes)
        assertTrue(server.takeRequest().body.readUtf8().contains("old-token"))
        assertTrue(server.takeRequest().body.readUtf8().contains("new-token"))
        // The returned body is the second reply's, so the caller never sees the refusal.
        assertTrue(answer.contains("verifyPassword"))
    }
}
