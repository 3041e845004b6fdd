/*
 * Retrofit posts the request body to the base URL and returns a Call, which the caller executes or
 * enqueues itself.
 */
package com.cynenix.rider.configuration.network

import com.cynenix.network.graphql.DataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The minimum-version check of the GraphQL API; called synchronously.
 */
interface MinAppVersionService {

    @POST(".")
    fun getMinAppVersionAndroid(
        @Body request: MinAppVersionAndroidRequest
    ): Call<DataResponse<MinAppVersionAndroidResponse>>
}
