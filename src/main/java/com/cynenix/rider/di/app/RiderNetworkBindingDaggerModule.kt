/*
 * Supplies the objects the HTTP stack is assembled from, each created once per component.
 * Interceptors are exposed only as plain Interceptor under @Named keys, so a consumer must ask by
 * the exact name. The concrete interceptors get their collaborators (app id, network status,
 * encryption module, phone-home repository) as provider parameters. The companion works out the
 * API base address from process settings, with no injection involved.
 */
package com.cynenix.rider.di.app

import android.content.Context
import com.cynenix.AppIdManager
import com.cynenix.DeviceLockRepository
import com.cynenix.NetworkStatusProvider
import com.cynenix.PhoneHomeRepository
import com.cynenix.ScopeProvider
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.network.na.GraphQLEncryptionInterceptor
import com.cynenix.network.na.HeaderInterceptor
import com.cynenix.network.na.NetworkConnectionInterceptor
import com.cynenix.network.na.PhoneHomeUpdateInterceptor
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.security.EncryptionModule
import com.cynenix.ticketing.model.IsoInstantAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import org.threeten.bp.Instant
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The network pieces the Retrofit adapters of OAuthNetworkModule are built from: the app's Gson
 * and its converter factory, the HTTP cache, the interceptors by the names the adapters ask for,
 * the scope the requests speak for and the handler of the API's GraphQL errors.
 */
@Module
class RiderNetworkBindingDaggerModule {

    /**
     * The app's one Gson: the special-case adapters (reduced fare updates) and instants as
     * ISO-8601 date-times.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(SpecialCaseTypeAdapterFactory.FACTORY)
        .registerTypeAdapter(Instant::class.java, IsoInstantAdapter())
        .create()

    /**
     * Built on the same singleton Gson, so converted bodies also get the Instant adapter and the
     * special-case factory.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * Kept under the app's cache directory, which the system may clear when storage runs low.
     */
    @Provides
    @Singleton
    fun provideHttpCache(context: Context): Cache = Cache(File(context.cacheDir, HTTP_CACHE_DIRECTORY), HTTP_CACHE_BYTES)

    /**
     * The debug bridge's network inspector is not part of release builds: requests pass through.
     */
    @Provides
    @Singleton
    @Named("stethoInterceptor")
    fun provideStethoInterceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }

    /**
     * Logs each call's method, address, status and time (never headers or bodies, which carry
     * tokens and personal data).
     */
    @Provides
    @Singleton
    @Named("httpLoggingInterceptor")
    fun provideHttpLoggingInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // nanoTime measures elapsed time regardless of wall-clock changes. Dividing by 1_000_000
        // drops the remainder, so 2_499_999 ns logs as 2 ms.
        val startNanos = System.nanoTime()
        // If proceed throws, nothing is logged and the exception goes to the caller.
        val response = chain.proceed(request)
        Timber.d("%s %s -> %d (%d ms)", request.method, request.url, response.code,
            (System.nanoTime() - startNanos) / 1_000_000)
        response
    }

    @Provides
    @Singleton
    @Named("headerInterceptor")
    fun provideHeaderInterceptor(appIdManager: AppIdManager): Interceptor = HeaderInterceptor(appIdManager)

    @Provides
    @Singleton
    @Named("networkConnectionInterceptor")
    fun provideNetworkConnectionInterceptor(networkStatusProvider: NetworkStatusProvider): Interceptor =
        NetworkConnectionInterceptor(networkStatusProvider)

    /**
     * Only the EncryptionModule bound under mtsEncryptionModule fits this parameter; an
     * unqualified one would not satisfy it.
     */
    @Provides
    @Singleton
    @Named("encryptionInterceptor")
    fun provideEncryptionInterceptor(@Named("mtsEncryptionModule") mtsEncryptionModule: EncryptionModule): Interceptor =
        GraphQLEncryptionInterceptor(mtsEncryptionModule)

    @Provides
    @Singleton
    @Named("phoneHomeUpdateInterceptor")
    fun providePhoneHomeUpdateInterceptor(phoneHomeRepository: PhoneHomeRepository): Interceptor =
        PhoneHomeUpdateInterceptor(phoneHomeRepository)

    /**
     * The scope of the configuration in use (read on each call, so a downloaded configuration's
     * scope counts from then on).
     */
    @Provides
    @Singleton
    fun provideScopeProvider(configurationManager: Lazy<ConfigurationManager>): ScopeProvider =
        object : ScopeProvider {
            // The first get() opens the Dagger Lazy, which builds the manager once, on first use
            // rather than when this provider runs. Later calls reuse that same manager.
            override fun scope(): String = configurationManager.get().get().scope
        }

    @Provides
    @Singleton
    fun provideGraphQLErrorHandler(deviceLockRepository: DeviceLockRepository): GraphQLErrorHandler =
        NaGraphQLErrorHandler(deviceLockRepository)

    companion object {
        private const val HTTP_CACHE_DIRECTORY = "http"
        // 10 * 1024 * 1024 = 10,485,760 bytes. Past that size, OkHttp evicts the least recently
        // used entries.
        private const val HTTP_CACHE_BYTES = 10L * 1024 * 1024

        /** Where the agency's GraphQL API is when neither setting names it: the backend replacement. */
        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8089/"

        /**
         * The base address of the agency's GraphQL API (its "/api" and "/secure-api" paths): the
         * system property rider.backend.url, else the environment variable RIDER_BACKEND_URL,
         * else [DEFAULT_BACKEND_URL]; without its closing slash, as the adapters append their
         * paths with one.
         */
        @JvmStatic
        fun graphqlBaseServiceUrl(): String {
            // Blank values count as unset. A property made only of spaces falls through to the
            // environment variable, then to the default.
            val configured = System.getProperty("rider.backend.url")?.takeIf { it.isNotBlank() }
                ?: System.getenv("RIDER_BACKEND_URL")?.takeIf { it.isNotBlank() }
                ?: DEFAULT_BACKEND_URL
            // trimEnd removes every trailing slash, so a value ending in two slashes loses both.
            return configured.trimEnd('/')
        }
    }
}
