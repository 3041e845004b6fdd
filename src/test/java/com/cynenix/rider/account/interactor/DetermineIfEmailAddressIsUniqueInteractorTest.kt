/*
 * Checks that DetermineIfEmailAddressIsUniqueInteractor turns a server reply of "account exists"
 * into false, and that the query it posts carries the e-mail and the configured scope. The real
 * DefaultUserRepository runs over Retrofit against a MockWebServer that holds one canned GraphQL
 * reply. The user store and the error handler are no-op objects, and the configuration is parsed
 * from inline JSON. After the run, the test reads the recorded request body and checks its
 * operation name and variables.
 */
package com.cynenix.rider.account.interactor

import com.cynenix.configuration.model.Configuration
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.user.persistence.UserDao
import com.cynenix.user.repository.DefaultUserRepository
import com.cynenix.user.services.UserAccountService
import com.cynenix.user.services.UserService
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Completable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sign-up asks the server whether the e-mail is taken before it registers; the server is a fake
 * answering the account-exists query.
 */
class DetermineIfEmailAddressIsUniqueInteractorTest {

    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun anEmailAlreadyRegisteredInTheScopeIsRefused() {
        // The reply says the account exists, so the interactor should report the address as not
        // unique.
        server.enqueue(MockResponse().setBody("""{"data":{"accountExists":true}}"""))
        val retrofit = Retrofit.Builder()
                .baseUrl(server.url("/graphql/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        // The repository is real; only its two services point at the mock server, and its store
        // and error handler do nothing.
        val repository = DefaultUserRepository(
                retrofit.create(UserService::class.java),
                retrofit.create(UserAccountService::class.java),
                object : UserDao {
                    override fun clearData() = Unit
                    override fun getUserData() = null
                    override fun saveUser(user: com.cynenix.user.model.User) = Unit
                },
                object : GraphQLErrorHandler {
                    override fun handleError(dataResponse: com.cynenix.network.graphql.DataResponse<*>) = Unit
                })
        val configurationManager = object : ConfigurationManager {
            override fun invalidate(): Completable = Completable.complete()
            // Only the scope is set in this configuration; the interactor passes it on as the
            // query's scope variable, which the last assertion checks.
            override fun get(): Configuration = Gson().fromJson("""{"scope":"metro"}""", Configuration::class.java)
            override fun drawableResource(fileName: String): Int? = null
        }

        val unique = DetermineIfEmailAddressIsUniqueInteractor(configurationManager, repository)
                .email("taken@example.com")
                .observable()
                .blockingFirst()

        assertFalse(unique)
        // takeRequest gives the first request the server recorded; its body is the GraphQL JSON
        // that the repository posted.
        val sent = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        assertEquals("AccountExists", sent["operationName"].asString)
        assertEquals("taken@example.com", sent["variables"].asJsonObject["email"].asString)
        assertEquals("metro", sent["variables"].asJsonObject["scope"].asString)
    }
}
