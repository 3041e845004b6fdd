/*
 * Records the current time in PhoneHomeRepository after each call that returns a successful
 * response.
 */
package com.cynenix.network.na

import com.cynenix.PhoneHomeRepository
import okhttp3.Interceptor
import okhttp3.Response

class PhoneHomeUpdateInterceptor(
    private val phoneHomeRepository: PhoneHomeRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // isSuccessful means a status from 200 to 299, and other responses leave the stored time
        // unchanged.
        return if (response.isSuccessful) {
            phoneHomeRepository.updateLastUpdatedTimeToNow()
            response
        } else {
            response
        }
    }
}
