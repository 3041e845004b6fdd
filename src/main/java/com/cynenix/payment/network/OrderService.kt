/*
 * Declares the Retrofit call for one page of order history; the answer nests as data, then
 * account, then orderHistory.
 */
package com.cynenix.payment.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.payment.model.OrderHistoryContext
import com.cynenix.payment.network.requests.GetOrderHistoryRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account's past orders over GraphQL, on the adapter that adds the account's tokens.
 */
interface OrderService {

    /**
     * Posts to the base URL itself; GetOrderHistoryRequest carries the query and its variables.
     */
    @POST(".")
    fun getOrderHistory(@Body request: GetOrderHistoryRequest): Call<DataResponse<PaymentAccountData<OrderHistoryResponse>>>
}

/** The `orderHistory` field: null when the hash sent is still current. */
data class OrderHistoryResponse(val orderHistory: OrderHistoryContext?)
