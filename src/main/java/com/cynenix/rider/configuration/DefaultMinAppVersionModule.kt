/*
 * Fetches the minimum supported Android app version for the current scope and returns it as a
 * Single. The request is built from ScopeProvider's scope and runs inside Single.create, so
 * nothing is sent until something subscribes.
 */
package com.cynenix.rider.configuration

import com.cynenix.ScopeProvider
import com.cynenix.network.graphql.DataResponse
import com.cynenix.rider.configuration.network.MinAppVersionAndroidRequest
import com.cynenix.rider.configuration.network.MinAppVersionAndroidResponse
import com.cynenix.rider.configuration.network.MinAppVersionService
import io.reactivex.Single
import timber.log.Timber

class DefaultMinAppVersionModule(
    private val scopeProvider: ScopeProvider,
    private val minAppVersionService: MinAppVersionService
) : MinAppVersionModule {

    override fun getMinAppVersionAndroid(): Single<String> {
        return Single.create { emitter ->
            val scope = scopeProvider.scope()
            val response = minAppVersionService.getMinAppVersionAndroid(
                MinAppVersionAndroidRequest(scope)
            ).execute()
            var minAppVersionAndroid: String? = null

            // A non-success HTTP status fails, and so does a body whose errors field is set, so a
            // status 200 carrying errors still throws here.
            if (!response.isSuccessful || (response.body() as DataResponse<*>?)?.errors != null) {
                Timber.tag("REPORT_TAG").e("Unable to check the required min app version for %s", scope)
                // Single.create passes a thrown exception to the subscriber's onError.
                throw RuntimeException(
                    "Error in network request: " + response.code() + " " + response.errorBody()?.string() ?: minAppVersionAndroid
                )
            }

            val data = (response.body() as DataResponse<*>?)?.data as MinAppVersionAndroidResponse?
            data?.let { minAppVersionAndroid = it.minAppVersionAndroid }
            // A missing body or data leaves the value null, which also ends as an error rather
            // than as an empty success.
            if (minAppVersionAndroid == null) {
                emitter.onError(RuntimeException("Parsed a null min version from services"))
            } else {
                emitter.onSuccess(minAppVersionAndroid!!)
            }
        }
    }
}
