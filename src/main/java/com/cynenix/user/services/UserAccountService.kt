/*
 * Retrofit calls for an account that is already signed in. Each one POSTs a GraphQL request object
 * as the JSON body and decodes the reply into a DataResponse around the answer type. Each returns
 * an unexecuted Call, so the caller decides when to run it and reads data or errors from the
 * DataResponse.
 */
package com.cynenix.user.services

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.user.services.requests.UpdateAccountRequest
import com.cynenix.user.services.requests.UserInformationRequest
import com.cynenix.user.services.requests.VerifyPasswordRequest
import com.cynenix.user.services.responses.UserAccountResponses
import com.cynenix.user.services.responses.UserInformationResponse
import com.cynenix.user.services.responses.ValidatePromoCodeAccountResponse
import com.cynenix.user.services.responses.VerifyPasswordResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The signed-in account's calls over GraphQL, on the adapter that adds the account's tokens.
 */
interface UserAccountService {

    /**
     * "." resolves to the base URL itself, so all four calls share one endpoint and the server
     * tells them apart only by the operation in the body.
     */
    @POST(".")
    fun updateUser(@Body request: UpdateAccountRequest): Call<DataResponse<UserAccountResponses.UpdateAccountResponse>>

    @POST(".")
    fun verifyPassword(@Body request: VerifyPasswordRequest): Call<DataResponse<VerifyPasswordResponse>>

    @POST(".")
    fun queryUserInformation(@Body request: UserInformationRequest): Call<DataResponse<UserInformationResponse>>

    /** The query of a ValidatePromoCodeRequest. */
    @POST(".")
    fun validatePromoCode(@Body request: GraphQLRequest<Any>): Call<DataResponse<ValidatePromoCodeAccountResponse>>
}
