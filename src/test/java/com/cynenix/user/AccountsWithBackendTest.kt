/*
 * Runs the rider app's account and payment code end to end against the in-process backend. The
 * before step starts BackendServer and registers an encryption client with it. It then builds the
 * unauthenticated and OAuth Retrofit instances, the account-manager repository and the user
 * module, each after the objects it is built from. Every Rx scheduler is the trampoline, so each
 * blocking call returns its result before the next line runs. The after step clears the endpoint
 * property and stops the server.
 */
package com.cynenix.user

import android.accounts.AccountManager
import android.app.Application
import backend.BackendServer
import com.cynenix.DeviceLockRepository
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.authentication.oauth.AccessTokenAuthenticator
import com.cynenix.authentication.oauth.AccessTokenInterceptor
import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.authentication.repository.DefaultAccountManagerRepository
import com.cynenix.encryption.MtsEncryptionModule
import com.cynenix.encryption.pelvivik.InsecurePrefsStore
import com.cynenix.encryption.pelvivik.RemoteSetupOrchestrator
import com.cynenix.encryption.pelvivik.network.RegistrationService
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.network.na.GraphQLEncryptionInterceptor
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.payment.TestPaymentConfiguration
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.rider.R
import com.cynenix.rider.di.EncryptionClientDaggerModule
import com.cynenix.rider.di.OAuthNetworkModule
import com.cynenix.rider.di.PaymentDaggerModule
import com.cynenix.rider.di.UserDaggerModule
import com.cynenix.user.model.User
import com.cynenix.user.module.UserModule
import com.cynenix.user.repository.DefaultUserRepository
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Accounts and payment methods through the app's repositories, wired as its Dagger modules wire
 * them (encrypted adapters included), against the backend replacement started here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountsWithBackendTest {

    /**
     * Given to the ScopeProvider and the user calls; the backend compares it exactly with its
     * seeded scope and refuses any other value with invalid-request.
     */
    private val scope = "transit-agency"
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Passes each request on unchanged; it fills the interceptor parameters the factories require.
     */
    private val pass = Interceptor { it.proceed(it.request()) }
    private val converter = GsonConverterFactory.create()
    /**
     * The device lock repository given to the error handler always reports false and ignores
     * updates.
     */
    private val errors = NaGraphQLErrorHandler(object : DeviceLockRepository {
        override val lockStatus = false
        override fun updateLockStatus(isLockedKillSwitch: Boolean) = Unit
    })
    private lateinit var server: BackendServer
    private lateinit var accounts: AccountManagerRepository
    private lateinit var users: UserModule
    private lateinit var oAuth: retrofit2.Retrofit

    @Before
    fun wireTheAppAgainstTheBackend() {
        // Every URL below comes from server.url(), read after the start, so the test fixes no
        // address.
        server = BackendServer.start(0)
        // Set before the encryption client below is built; the after step clears it, because a
        // system property outlives a single test in the same JVM.
        System.setProperty("pelvivik.e3db.endpoint", server.url())
        // The trampoline runs each task on the calling thread, so blockingGet and blockingAwait
        // return only after the work and its callbacks have finished.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun mainThread() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
        }
        // Registration uses the unencrypted Retrofit because the encryption interceptor can only
        // be built from the client this service helps register.
        val registration = RetrofitFactory.createUnencryptedRetrofit(pass, pass, pass, pass, server.url(), "/api", converter)
            .create(RegistrationService::class.java)
        val client = EncryptionClientDaggerModule().providesCynenixEncryptionClient(
            context, InsecurePrefsStore(context), RemoteSetupOrchestrator(registration), schedulers)
        // Registration completes here, before any request passes through the encryption
        // interceptor built from this client.
        client.registerClient("rider-test").blockingAwait()
        val encryption = GraphQLEncryptionInterceptor(MtsEncryptionModule(client))

        val network = OAuthNetworkModule(server.url())
        // The unauthenticated Retrofit already carries the encryption interceptor; it serves the
        // refresh service and the user service below.
        val noAuth = network.provideNoAuthRetrofit(pass, pass, pass, pass, encryption, pass, converter)
        // as OAuthNetworkModule builds it
        accounts = DefaultAccountManagerRepository(context, network.provideRefreshService(noAuth),
            AccountManager.get(context), object : ScopeProvider { override fun scope() = scope },
            context.getString(R.string.account_manager_account_type), errors)
        // The OAuth Retrofit's authenticator and token interceptor are built from accounts, so it
        // must come after the repository. 1 shl 20 is 1,048,576 bytes, a 1 MiB response cache in
        // the app's cache directory.
        oAuth = network.provideOAuthRetrofit(Cache(context.cacheDir, 1 shl 20), AccessTokenAuthenticator(accounts),
            AccessTokenInterceptor(AccessTokenManager(accounts)), pass, pass, pass, pass, encryption, pass, converter)
        val userModules = UserDaggerModule()
        // The same DAO instance goes to both the user module and the repository, so both read and
        // write one stored user.
        val userDao = userModules.providesUserDao(userModules.providesSQLiteDatabase(context), Gson())
        users = userModules.providesUserModule(accounts, userDao, DefaultUserRepository(
            userModules.provideUserService(noAuth), userModules.provideUserAccountService(oAuth), userDao, errors))
    }

    @After
    fun stopTheBackend() {
        System.clearProperty("pelvivik.e3db.endpoint")
        server.stop()
    }

    @Test
    fun aNewAccountSignsUpAndLogsInAgain() {
        // created keeps the userId that the later login has to return.
        val created = users.createUser(User(email = "new@rider.test", password = "Ride2Work!", firstName = "Nia",
            scope = scope)).blockingGet()
        // logout(false) must leave accounts with no signed-in account; the assertion checks that
        // before logging back in.
        users.logout(false).blockingAwait()
        assertFalse(accounts.isLoggedIn)

        // The e-mail address in upper case still names the account, because the backend matches a
        // username or e-mail address ignoring case and surrounding blanks.
        val loggedIn = users.loginWithPassword(User(email = "NEW@rider.test", password = "Ride2Work!"), scope)
            .blockingGet()

        assertTrue(accounts.isLoggedIn)
        assertEquals("Nia", loggedIn.firstName)
        // An equal userId shows the login found the account just created.
        assertEquals(created.userId, loggedIn.userId)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        // test() subscribes without blocking, so the error is held for the assertion instead of
        // being thrown.
        val login = users.loginWithPassword(User(email = "demo@rider.test", password = "RideTransit2!"), scope)
            .test()

        // The backend answers a wrong password with denied-authentication-failure; the test
        // expects it as DeniedAuthenticationException, with no account signed in afterwards.
        login.assertError(GraphQLErrorException.DeniedAuthenticationException::class.java)
        assertFalse(accounts.isLoggedIn)
    }

    @Test
    fun aRemovedPaymentMethodIsGoneFromTheServersList() {
        // Payment calls go through the OAuth Retrofit, so a login must come first to supply an
        // access token; the backend refuses a missing or unknown token with invalid-access-token.
        users.loginWithPassword(User(email = "demo@rider.test", password = "RideTransit1!"), scope).blockingGet()
        val modules = PaymentDaggerModule()
        val payments = modules.providePaymentRepository(context, modules.providePaymentService(oAuth),
            modules.providePaymentsDao(modules.providesPaymentSQLiteDatabase(context)), TestPaymentConfiguration(), errors)
        // The backend accepts any token other than an empty one or "0" as a billing approval, so
        // both nonces store a method.
        val work = payments.savePaymentMethod(PaymentMethod(nickname = "Work", processor = PaymentProcessor.BRAINTREE,
            token = "approved-nonce-1"))
        val home = payments.savePaymentMethod(PaymentMethod(nickname = "Home", processor = PaymentProcessor.BRAINTREE,
            token = "approved-nonce-2"))

        // The !! stops the test at once if the saved method came back without an id.
        assertTrue(payments.removePaymentMethod(work.id!!))

        // The server keeps each account's methods in insertion order, so once Work is removed the
        // list must be exactly Home's id.
        assertEquals(listOf(home.id), payments.syncPaymentMethods().map { it.id })
    }
}
