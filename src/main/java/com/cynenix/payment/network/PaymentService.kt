/*
 * Every operation posts a GraphQL request body to the base URL itself and returns a Retrofit Call,
 * which does nothing until it is executed or enqueued; execute throws IOException on a network
 * failure. Each answer nests its field under data and then account.
 */
package com.cynenix.payment.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.payment.network.requests.AddPaymentMethodRequest
import com.cynenix.payment.network.requests.AddPaymentMethodResponse
import com.cynenix.payment.network.requests.GetPaymentMethodsRequest
import com.cynenix.payment.network.requests.GetPaymentMethodsResponse
import com.cynenix.payment.network.requests.GetPaymentTokenRequest
import com.cynenix.payment.network.requests.PaymentTokenResponse
import com.cynenix.payment.network.requests.RemovePaymentMethodRequest
import com.cynenix.payment.network.requests.RemovePaymentMethodResponseWrapper
import com.cynenix.payment.network.requests.UpdatePaymentMethodRequest
import com.cynenix.payment.network.requests.UpdatePaymentMethodResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account's payment methods over GraphQL, on the adapter that adds the account's tokens.
 */
interface PaymentService {

    /**
     * All operations share one path and differ only in the request body, so the request class
     * alone picks the GraphQL operation.
     */
    @POST(".")
    fun getPaymentMethods(@Body request: GetPaymentMethodsRequest): Call<DataResponse<PaymentAccountData<GetPaymentMethodsResponse>>>

    /**
     * Sends a method that has no server id yet, such as one a PaymentProcessorModule has
     * tokenized.
     */
    @POST(".")
    fun addPaymentMethod(@Body request: AddPaymentMethodRequest): Call<DataResponse<PaymentAccountData<AddPaymentMethodResponse>>>

    /**
     * Changes a method the server already has; PaymentRepository.savePaymentMethod picks this over
     * add when the method carries an id.
     */
    @POST(".")
    fun updatePaymentMethod(@Body request: UpdatePaymentMethodRequest): Call<DataResponse<PaymentAccountData<UpdatePaymentMethodResponse>>>

    /** The client token the payment processor is set up with. */
    @POST(".")
    fun getPaymentToken(@Body request: GetPaymentTokenRequest): Call<DataResponse<PaymentAccountData<PaymentTokenResponse>>>

    @POST(".")
    fun removePaymentMethod(@Body request: RemovePaymentMethodRequest): Call<DataResponse<PaymentAccountData<RemovePaymentMethodResponseWrapper>>>
}
