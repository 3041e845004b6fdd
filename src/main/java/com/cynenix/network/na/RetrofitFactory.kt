/*
 * Builds Retrofit clients for one GraphQL endpoint in three variants: unencrypted, encrypted
 * without auth, and encrypted with access-token handling plus a cache. Each public factory only
 * chooses which interceptors go into the app set and which into the network set, then delegates to
 * createRetrofit. createRetrofit joins the base URL and path with buildUrl and wraps both sets in
 * a NetworkModule HTTP client with the shared timeouts. It then adds the RxJava 2 call adapter and
 * the given converter.
 */
package com.cynenix.network.na

import com.cynenix.network.NetworkModule
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Both limits go to every NetworkModule built here; no variant overrides them.
 */
private const val CONNECTION_TIMEOUT_LIMIT = 10L
private const val READ_TIMEOUT_LIMIT = 30L

/**
 * Builds and configures the various instances of Retrofit to be used throughout the app.
 */
object RetrofitFactory {

    /**
     * The connection interceptor sits in the network set with stetho and logging, and only the
     * header interceptor is an app interceptor.
     */
    fun createUnencryptedRetrofit(
        stethoInterceptor: Interceptor,
        loggingInterceptor: Interceptor,
        headerInterceptor: Interceptor,
        networkConnectionInterceptor: Interceptor,
        graphqlBaseServiceUrl: String,
        graphqlPath: String,
        converterFactory: Converter.Factory
    ): Retrofit {
        return createRetrofit(
            converterFactory = converterFactory,
            networkInterceptors = setOf(
                stethoInterceptor,
                loggingInterceptor,
                networkConnectionInterceptor
            ),
            appInterceptors = setOf(
                headerInterceptor
            ),
            graphqlBaseServiceUrl = graphqlBaseServiceUrl,
            graphqlPath = graphqlPath
        )
    }

    /**
     * Here the connection interceptor moves into the app set. setOf keeps insertion order, so it
     * is the last entry, after header, encryption and phone-home-update.
     */
    fun createEncryptedNoAuthRetrofit(
        stethoInterceptor: Interceptor,
        loggingInterceptor: Interceptor,
        headerInterceptor: Interceptor,
        networkConnectionInterceptor: Interceptor,
        encryptionInterceptor: Interceptor,
        phoneHomeUpdateInterceptor: Interceptor,
        graphqlBaseServiceUrl: String,
        graphqlPath: String,
        converterFactory: Converter.Factory
    ): Retrofit {
        return createRetrofit(
            converterFactory = converterFactory,
            networkInterceptors = setOf(
                stethoInterceptor,
                loggingInterceptor
            ),
            appInterceptors = setOf(
                headerInterceptor,
                encryptionInterceptor,
                phoneHomeUpdateInterceptor,
                networkConnectionInterceptor
            ),
            graphqlBaseServiceUrl = graphqlBaseServiceUrl,
            graphqlPath = graphqlPath
        )
    }

    /**
     * Same as the no-auth variant, but the two access-token interceptors come right after the
     * header interceptor. This is the only variant that passes a Cache.
     */
    fun createEncryptedAuthenticatedRetrofit(
        cache: Cache,
        accessTokenAuthenticator: Interceptor,
        accessTokenInterceptor: Interceptor,
        stethoInterceptor: Interceptor,
        loggingInterceptor: Interceptor,
        headerInterceptor: Interceptor,
        networkConnectionInterceptor: Interceptor,
        encryptionInterceptor: Interceptor,
        phoneHomeUpdateInterceptor: Interceptor,
        graphqlBaseServiceUrl: String,
        graphqlPath: String,
        converterFactory: Converter.Factory
    ): Retrofit {
        return createRetrofit(
            cache = cache,
            converterFactory = converterFactory,
            networkInterceptors = setOf(
                stethoInterceptor,
                loggingInterceptor
            ),
            appInterceptors = setOf(
                headerInterceptor,
                accessTokenAuthenticator,
                accessTokenInterceptor,
                encryptionInterceptor,
                phoneHomeUpdateInterceptor,
                networkConnectionInterceptor
            ),
            graphqlBaseServiceUrl = graphqlBaseServiceUrl,
            graphqlPath = graphqlPath
        )
    }

    /**
     * The cache defaults to null, so the two variants without a Cache leave it unset. Because
     * interceptors arrive as sets, passing the same instance twice keeps one entry.
     */
    private fun createRetrofit(
        converterFactory: Converter.Factory,
        networkInterceptors: Set<Interceptor>,
        appInterceptors: Set<Interceptor>,
        graphqlBaseServiceUrl: String,
        graphqlPath: String,
        cache: Cache? = null
    ): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(buildUrl(graphqlBaseServiceUrl, graphqlPath))
            .client(
                NetworkModule(
                    appInterceptors = appInterceptors,
                    networkInterceptors = networkInterceptors,
                    cache = cache,
                    connectionTimeoutLimit = CONNECTION_TIMEOUT_LIMIT,
                    readTimeoutLimit = READ_TIMEOUT_LIMIT
                ).httpClient()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .build()
        return retrofit
    }

    /**
     * Inserts a slash at the join only when neither side has one, and always ends with a slash,
     * which Retrofit's baseUrl requires. For example, base "host" with path "graphql" gives
     * "host/graphql/", and path "graphql/" gets no second trailing slash.
     */
    private fun buildUrl(baseUrl: String, path: String): String {
        val slash = if (!path.startsWith("/") && !baseUrl.endsWith("/")) "/" else ""
        val appendix = if (path.endsWith("/")) "" else "/"
        return StringBuilder(baseUrl)
            .append(slash)
            .append(path)
            .append(appendix)
            .toString()
    }
}
