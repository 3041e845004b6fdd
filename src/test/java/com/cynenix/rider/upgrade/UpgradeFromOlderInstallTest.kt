/*
 * Runs the older-install upgrade as UpgradeDaggerModule builds it, against a local BackendServer.
 * The test seeds the older install's shared preferences with a session and an app id, moves the
 * app id over first and then walks the upgrade path. It checks that the app id, the signed-in
 * account and the emptied preferences all follow, and that a second walk does nothing.
 * Repositories reached only for follow-up syncs are proxies that throw IOException, so the upgrade
 * has to succeed even when those syncs fail.
 */
package com.cynenix.rider.upgrade

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import backend.BackendServer
import com.cynenix.DeviceLockRepository
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.authentication.oauth.RefreshService
import com.cynenix.authentication.repository.DefaultAccountManagerRepository
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.rider.DefaultAppIdManager
import com.cynenix.rider.R
import com.cynenix.rider.di.UpgradeDaggerModule
import com.cynenix.rider.di.UserDaggerModule
import com.cynenix.user.repository.DefaultUserRepository
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The upgrade from an older install, wired as UpgradeDaggerModule wires it, against the backend
 * replacement: the older install's stored session and app id move over once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeFromOlderInstallTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Passes every request through unchanged and fills all four interceptor slots of the Retrofit
     * factory.
     */
    private val pass = Interceptor { it.proceed(it.request()) }
    private lateinit var server: BackendServer

    @Before
    fun startTheBackend() {
        // Port 0 lets the server pick a free port, and server.url() then reports it.
        server = BackendServer.start(0)
    }

    @After
    fun stopTheBackend() = server.stop()

    /** A repository the upgrade only syncs through; here every call fails, as with no connection. */
    private inline fun <reified T> unreachable(): T = Proxy.newProxyInstance(T::class.java.classLoader,
            arrayOf(T::class.java)) { _, method, _ -> throw IOException("no connection for ${method.name}") } as T

    @Test
    fun theOlderInstallsSessionAndAppIdMoveOverOnce() {
        val olderInstall = context.getSharedPreferences("ridescout", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the values are stored before the upgraders read them.
        olderInstall.edit().putString("sessionIdKey", "demo-legacy-session").putString("appIdKey", "legacy-app-id").commit()

        val api = RetrofitFactory.createUnencryptedRetrofit(pass, pass, pass, pass, server.url(), "/api",
                GsonConverterFactory.create())
        val errors = NaGraphQLErrorHandler(object : DeviceLockRepository {
            override val lockStatus = false
            override fun updateLockStatus(isLockedKillSwitch: Boolean) = Unit
        })
        val scope = object : ScopeProvider { override fun scope() = "transit-agency" }
        val accountType = context.getString(R.string.account_manager_account_type)
        val accounts = DefaultAccountManagerRepository(context, api.create(RefreshService::class.java),
                AccountManager.get(context), scope, accountType, errors)
        val userModules = UserDaggerModule()
        val users = DefaultUserRepository(userModules.provideUserService(api), userModules.provideUserAccountService(api),
                userModules.providesUserDao(userModules.providesSQLiteDatabase(context), Gson()), errors)
        val appIds = DefaultAppIdManager(context)
        // The trampoline scheduler runs work on the calling thread. This makes
        // checkIfUpgradeIsRequiredAndUpgrade finish before the next line.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.trampoline()
            override fun mainThread() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
        }
        val upgrades = UpgradeDaggerModule()
        // Both upgrade events share this one exchange service, so either path calls the same
        // backend endpoint.
        val exchange = upgrades.provideRa1OrRa2ToMa1UpliftService(api)
        val orchestrator = upgrades.dataUpgradeOrchestrator(
                upgrades.provideRa1ToMa1UpgradeEvent(exchange, context, scope, users, accounts, unreachable(), appIds,
                        unreachable(), unreachable(), unreachable()),
                upgrades.provideRa2ToMa1UpgradeEvent(exchange, context, scope, users, accounts, unreachable(), appIds,
                        unreachable(), unreachable(), unreachable()))

        // the app id first: the session's upgrade clears the older install's values
        upgrades.provideAppIdUpgrader(schedulers, upgrades.providesRa1ToMa1AppIdEvent(context, appIds),
                upgrades.providesRa2ToMa1AppIdEvent(context, appIds)).checkIfUpgradeIsRequiredAndUpgrade()
        // The first walk emits a single true and then completes.
        orchestrator.walkUpgradePath().test().assertValues(true).assertComplete()

        assertEquals("legacy-app-id", appIds.appId)
        // signed in as the session's account, although the syncs after it failed
        assertTrue(accounts.isLoggedIn())
        assertNotNull(accounts.getCredentials().accessToken)
        // The account name comes from the backend's reply to the session exchange. It cannot come
        // from the preferences.
        assertEquals(listOf("demo@rider.test"), AccountManager.get(context).getAccountsByType(accountType).map { it.name })
        assertTrue(olderInstall.all.isEmpty())
        // The older values are gone, so the second walk emits nothing and completes, which shows
        // the move happens only once.
        orchestrator.walkUpgradePath().test().assertNoValues().assertComplete()
    }
}
