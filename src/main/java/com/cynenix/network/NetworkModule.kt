/*
 * Holds the settings for an OkHttp client and turns them into a client on request. The order in
 * which the sets iterate becomes the order of the interceptor chains, and the two timeouts apply
 * to every call the client makes.
 */
package com.cynenix.network

import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp client behind a Retrofit adapter. Application interceptors run once per call,
 * in the order of [appInterceptors]; network interceptors run for every request that reaches the
 * network. Both limits are in seconds.
 */
class NetworkModule(
    private val appInterceptors: Set<Interceptor>,
    private val networkInterceptors: Set<Interceptor>,
    private val cache: Cache?,
    private val connectionTimeoutLimit: Long,
    private val readTimeoutLimit: Long
) {

    /**
     * A new client on each call; without a cache, responses are never stored.
     */
    fun httpClient(): OkHttpClient {
        // Both limits are taken as seconds; in OkHttp a value of 0 means no timeout at all.
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectionTimeoutLimit, TimeUnit.SECONDS)
            .readTimeout(readTimeoutLimit, TimeUnit.SECONDS)
        appInterceptors.forEach { builder.addInterceptor(it) }
        // Network interceptors do not run for answers served from the cache.
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        cache?.let { builder.cache(it) }
        // The built client's settings stay fixed; changing this module's fields afterwards does
        // not affect it.
        return builder.build()
    }
}
