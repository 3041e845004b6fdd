/*
 * Retrofit call that posts the ping request to the base URL and returns an unexecuted Call.
 */
package com.cynenix.rider.security

import com.cynenix.network.graphql.DataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reaches the agency API without a user, so that a successful answer counts as phoning home.
 */
interface PingService {

    @POST(".")
    fun pingGraphQL(@Body request: PingRequest): Call<DataResponse<Any>>
}
