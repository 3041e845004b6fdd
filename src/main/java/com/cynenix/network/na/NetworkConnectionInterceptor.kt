/*
 * Stops requests before they reach the network when the NetworkStatusProvider reports no
 * connection.
 */
package com.cynenix.network.na

import com.cynenix.NetworkStatusProvider
import com.cynenix.exception.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(private val networkStatusProvider: NetworkStatusProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Throwing here means nothing is sent and later interceptors never run.
        if (!networkStatusProvider.isConnected()) {
            throw NoNetworkException("Device not currently connected to network!")
        }
        return chain.proceed(request)
    }
}
