/*
 * Runs the app's token handling against BackendServer to show that stored credentials work and
 * that an expired access token is refreshed without the caller noticing. Setup starts the server
 * with one-second access tokens, trades a legacy session for OAuth tokens over a client that adds
 * no tokens, and stores them in a DefaultAccountManagerRepository backed by Robolectric's
 * AccountManager. Each test then builds a client whose authenticator and interceptor both read and
 * write that same repository.
 */
package com.cynenix.authentication.oauth

import android.accounts.AccountManager
import backend.BackendServer
import com.cynenix.DeviceLockRepository
import com.cynenix.ScopeProvider
import com.cynenix.authentication.model.Credentials
import com.cynenix.authentication.oauth.model.GraphQLOAuthExchangeSessionRequest
import com.cynenix.authentication.repository.DefaultAccountManagerRepository
import com.cynenix.network.NetworkModule
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.network.requests.GetTicketsRequest
import com.cynenix.user.services.requests.VerifyPasswordRequest
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's token handling against the backend replacement, started here with access tokens
 * that last one second.
 */
@RunWith(RobolectricTestRunner::class)
class OAuthWithBackendTest {

    private lateinit var server: BackendServer
    private lateinit var accounts: DefaultAccountManagerRepository
    /**
     * Passes every request through unchanged, so the refresh service's client adds no tokens and
     * alters nothing.
     */
    private val passThrough = Interceptor { it.proceed(it.request()) }

    @Before
    fun signInTheDemoAccount() {
        // The property is set only around start and cleared straight afterwards, so only this
        // start sees the one-second lifetime and it does not leak into later tests in the same
        // JVM.
        System.setProperty("rider.backend.access-token-seconds", "1")
        server = BackendServer.start(0)
        System.clearProperty("rider.backend.access-token-seconds")
        val refreshService = RetrofitFactory.createUnencryptedRetrofit(
            passThrough, passThrough, passThrough, passThrough,
            server.url(), "/api", GsonConverterFactory.create()
        ).create(RefreshService::class.java)
        val context = RuntimeEnvironment.getApplication()
        // Reports the device as never locked and ignores updates, which is all the error handler
        // gets from it here.
        val noLock = object : DeviceLockRepository {
            override val lockStatus = false
            override fun updateLockStatus(isLockedKillSwitch: Boolean) = Unit
        }
        accounts = DefaultAccountManagerRepository(
            context, refreshService, AccountManager.get(context),
            object : ScopeProvider { override fun scope() = "transit-agency" },
            "com.cynenix.rider.test", NaGraphQLErrorHandler(noLock)
        )
        // the demo account's session from an older install, traded for OAuth tokens
        val tokens = refreshService.refreshAccessToken(
            GraphQLOAuthExchangeSessionRequest("demo-legacy-session", "transit-agency")
        ).execute().body()!!.data.oauthToken!!
        // Stores the exchanged pair, which the authenticator and interceptor built later read from
        // the same repository.
        accounts.saveAccount("demo@rider.test", Credentials(tokens.accessToken, tokens.refreshToken))
    }

    @After
    fun stopTheBackend() = server.stop()

    /**
     * Builds a fresh NetworkModule on each call, but both pieces share accounts, so a refreshed
     * token saved by one is the token the other puts in.
     */
    private fun authenticatedClient() = NetworkModule(
        setOf(AccessTokenAuthenticator(accounts), AccessTokenInterceptor(AccessTokenManager(accounts))),
        emptySet(), null, 10, 30
    )

    @Test
    fun theDemoPasswordVerifiesAndAWrongOneIsRefused() {
        val client = authenticatedClient().httpClient()
        // Posts a password check that holds the placeholder and reads data.account.verifyPassword.
        // If any object on that path is missing, a null dereference throws instead of returning
        // false.
        fun verify(password: String): Boolean {
            val body = Gson().toJson(VerifyPasswordRequest(password)).toRequestBody("application/json".toMediaType())
            val answer = client.newCall(Request.Builder().url(server.url() + "/api/").post(body).build())
                .execute().use { it.body!!.string() }
            return JsonParser.parseString(answer).asJsonObject.getAsJsonObject("data")
                .getAsJsonObject("account").get("verifyPassword").asBoolean
        }

        // The account's real password must verify and a near miss must not, which shows that the
        // token reached the server's account check.
        assertTrue(verify("RideTransit1!"))
        assertFalse(verify("RideTransit2!"))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestSentAgain() {
        val before = accounts.getCredentials()
        // Waits longer than the one-second lifetime, so the stored access token has already
        // expired when the call goes out.
        Thread.sleep(1200)
        val service = retrofit2.Retrofit.Builder()
            .baseUrl(server.url() + "/api/")
            .client(authenticatedClient().httpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthAgencyMetadataService::class.java)

        // The token has expired, so a reply without errors means the request went through with a
        // refreshed token.
        val response = service.getTickets(GetTicketsRequest("device-1", "")).execute().body()!!

        assertNull(response.errors)
        assertEquals(0, response.data.account.tickets!!.retrievableCount)
        assertNotNull(accounts.getCredentials().accessToken)
        // Both tokens changed, which shows that the refresh issued a new refresh token as well and
        // that the repository stored the new pair.
        assertNotEquals(before.accessToken, accounts.getCredentials().accessToken)
        assertNotEquals(before.refreshToken, accounts.getCredentials().refreshToken)
    }
}
