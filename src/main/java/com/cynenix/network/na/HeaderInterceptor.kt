/*
 * Adds app, OS, device and per-request tracking headers to every outgoing request before passing
 * it on down the chain.
 */
package com.cynenix.network.na

import android.os.Build
import com.cynenix.AppIdManager
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(val appIdManager: AppIdManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // Each header() call replaces any value already set under that name, so these headers
        // overwrite ones set by earlier code.
        requestBuilder.apply {
            header(HEADER_X_MV_APP_ID, appIdManager.getAppId())
            header(HEADER_X_MV_APP_VERSION, APP_VERSION)
            header(HEADER_X_MV_OS_VERSION, Build.VERSION.RELEASE)
            header(HEADER_X_MV_OS_TYPE, OS_TYPE)
            // Falls back to "unknown" when the JVM reports no architecture property.
            header(HEADER_X_MV_DEVICE_PLATFORM, System.getProperty("os.arch") ?: "unknown")
            header(HEADER_X_MV_DEVICE_MODEL, Build.MODEL)
            header(HEADER_X_MV_DEVICE_NAME, Build.MANUFACTURER)
            // Milliseconds since the epoch, taken each time this interceptor runs.
            header(HEADER_X_MV_TIMESTAMP, System.currentTimeMillis().toString())
            // A fresh random UUID on each call, so a request that passes through this interceptor
            // again gets a different value.
            header(HEADER_X_MV_TRANSACTION, UUID.randomUUID().toString())
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val HEADER_X_MV_APP_ID = "x-mv-appid"
        private const val HEADER_X_MV_APP_VERSION = "x-mv-app-version"
        private const val APP_VERSION = "3.18.6771"
        private const val HEADER_X_MV_OS_VERSION = "x-mv-os-version"
        private const val HEADER_X_MV_OS_TYPE = "x-mv-os-type"
        private const val OS_TYPE = "Android"
        private const val HEADER_X_MV_DEVICE_PLATFORM = "x-mv-device-platform"
        private const val HEADER_X_MV_DEVICE_MODEL = "x-mv-device-model"
        private const val HEADER_X_MV_DEVICE_NAME = "x-mv-device-name"
        private const val HEADER_X_MV_TIMESTAMP = "x-mv-timestamp"
        private const val HEADER_X_MV_TRANSACTION = "x-mv-transaction"
    }
}
