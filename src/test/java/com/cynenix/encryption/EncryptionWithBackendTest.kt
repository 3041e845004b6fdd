/*
 * Starts the backend replacement on a free port before every test, points the e3db endpoint
 * property at it and registers a real encryption client built by the Dagger module, so each test
 * begins with keys already in the InsecurePrefsStore. Registration goes through Retrofit with four
 * pass-through interceptors. The client runs on real io and computation pools with a trampoline
 * main thread. The tests check the stored keys, round-trip and then tamper with a locally
 * encrypted value, and send a GraphQL call through GraphQLEncryptionInterceptor to see what leaves
 * the client and what comes back. The property is cleared and the server stopped after each test.
 */
package com.cynenix.encryption

import backend.BackendServer
import com.cynenix.SchedulerProvider
import com.cynenix.encryption.pelvivik.InsecurePrefsStore
import com.cynenix.encryption.pelvivik.RemoteSetupOrchestrator
import com.cynenix.encryption.pelvivik.network.RegistrationService
import com.cynenix.network.na.GraphQLEncryptionInterceptor
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.rider.di.EncryptionClientDaggerModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelvivik.e3db.E3DBVerificationException
import com.pelvivik.e3db.LocalEncryptedRecord
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The encryption client against the backend replacement, started here on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptionWithBackendTest {

    /**
     * With mainThread as trampoline, work handed to the main thread runs at once on the thread
     * that delivers it, so no Android looper has to be pumped here.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.io()
        override fun mainThread() = Schedulers.trampoline()
        override fun computation() = Schedulers.computation()
    }
    private lateinit var server: BackendServer
    private lateinit var store: InsecurePrefsStore
    private lateinit var client: Client

    @Before
    fun registerWithTheBackend() {
        // Port 0 lets the server take any free port; server.url() then carries the chosen one, and
        // every address below is built from it.
        server = BackendServer.start(0)
        System.setProperty("pelvivik.e3db.endpoint", server.url())
        // Proceeds with the request exactly as given; it fills every interceptor slot of the
        // factory so those slots add nothing to registration calls.
        val passThrough = Interceptor { it.proceed(it.request()) }
        val registrationService = RetrofitFactory.createUnencryptedRetrofit(
            passThrough, passThrough, passThrough, passThrough,
            server.url(), "/api", GsonConverterFactory.create()
        ).create(RegistrationService::class.java)
        val context = RuntimeEnvironment.getApplication()
        store = InsecurePrefsStore(context)
        client = EncryptionClientDaggerModule().providesCynenixEncryptionClient(
            context, store, RemoteSetupOrchestrator(registrationService), schedulers)
        // Blocks until registration completes, so every test starts with a registered client and a
        // loaded store.
        client.registerClient("rider-test").blockingAwait()
    }

    @After
    fun stopTheBackend() {
        // Cleared so the endpoint set here does not reach later tests that run in the same JVM.
        System.clearProperty("pelvivik.e3db.endpoint")
        server.stop()
    }

    @Test
    fun registrationStoresTheWriterKeyAndTheServersReaderKey() {
        assertTrue(store.isLoaded())
        assertNotNull(store.mtsClientId)
        // the reader key was written by the server, the writer key by this client
        assertEquals(store.mtsClientId, store.mtsReaderKey!!.signerId)
        assertFalse(store.localKey.signerId == store.mtsClientId)
    }

    @Test(expected = E3DBVerificationException::class)
    fun storedValuesDecryptBackAndAChangedRecordIsRefused() {
        val local = LocalEncryptionModule(client)
        val encrypted = local.encrypt("card ending 4242")
        // The ciphertext must not show the plaintext digits.
        assertFalse(encrypted.contains("4242"))
        assertEquals("card ending 4242", local.decrypt(encrypted))

        // The encrypted form is dot-separated; the test takes its third part as the signature.
        val parts = encrypted.split(".")
        val signature = parts[2]
        // Changes only the first signature character and always to a different one ('A' becomes
        // 'B', anything else becomes 'A'), keeping the other two parts intact, so decrypting must
        // end in the E3DBVerificationException the test declares.
        val changed = "${parts[0]}.${parts[1]}.${if (signature[0] == 'A') 'B' else 'A'}${signature.substring(1)}"
        local.decrypt(changed)
    }

    @Test
    fun secureRequestsLeaveEncryptedAndAnswersComeBackDecrypted() {
        var sentBody = ""
        // The encryption interceptor is an application interceptor and the recorder a network
        // interceptor; OkHttp runs application interceptors first, so sentBody holds the body as
        // sent on the wire, after encryption.
        val http = OkHttpClient.Builder()
            .addInterceptor(GraphQLEncryptionInterceptor(MtsEncryptionModule(client)))
            .addNetworkInterceptor(Interceptor { chain ->
                sentBody = Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                chain.proceed(chain.request())
            })
            .build()
        // The registration payload is built from this client's own writer id.
        val clientId = store.localKey.signerId.toString()
        val request = Gson().toJson(RegistrationService.RegistrationRequest(clientId, "rider-data-$clientId"))

        val answer = http.newCall(Request.Builder()
            .url(server.url() + "/secure-api/")
            .post(request.toRequestBody("application/json".toMediaType()))
            .build()).execute().body!!.string()

        // The captured body must decode as an encrypted record and must not reveal the GraphQL
        // operation name.
        assertNotNull(LocalEncryptedRecord.decode(sentBody))
        assertFalse(sentBody.contains("RegisterEncryptionClient"))
        // The interceptor has already decrypted the answer; its serverClientId must match the id
        // that registration stored.
        val serverId = JsonParser.parseString(answer).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("registerEncryptionClient")
            .get("serverClientId").asString
        assertEquals(store.mtsClientId.toString(), serverId)
    }
}
