/*
 * Retrofit endpoints for the four purchase requests. Each posts its body to the base URL's own
 * path and returns an unexecuted Call that the repository runs; all of them share one response
 * shape.
 */
package com.cynenix.rider.purchase.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.payment.network.PaymentAccountData
import com.cynenix.rider.purchase.network.requests.PurchaseWithExistingPaymentRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithGooglePayRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithNewPaymentRequest
import com.cynenix.rider.purchase.network.requests.PurchaseWithPaypalRequest
import com.cynenix.rider.purchase.network.responses.PurchaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Ticket purchases over GraphQL, on the adapter that adds the account's tokens; each answers the
 * `purchase` field under the account.
 */
interface PurchaseService {

    /**
     * A stored payment method, or a split over two stored methods.
     */
    @POST(".")
    fun purchaseWithExistingPayment(@Body request: PurchaseWithExistingPaymentRequest): Call<DataResponse<PaymentAccountData<PurchaseResponse>>>

    /**
     * A new card, or a split over two new cards.
     */
    @POST(".")
    fun purchaseWithNewPayment(@Body request: PurchaseWithNewPaymentRequest): Call<DataResponse<PaymentAccountData<PurchaseResponse>>>

    /**
     * Carries the Google Pay token obtained before the call.
     */
    @POST(".")
    fun purchaseWithGooglePay(@Body request: PurchaseWithGooglePayRequest): Call<DataResponse<PaymentAccountData<PurchaseResponse>>>

    /**
     * A PayPal account used once.
     */
    @POST(".")
    fun purchaseWithPaypal(@Body request: PurchaseWithPaypalRequest): Call<DataResponse<PaymentAccountData<PurchaseResponse>>>
}
