/*
 * Retrofit calls made without a signed-in account. Each POSTs one GraphQL request object as the
 * JSON body and decodes the reply into a DataResponse around the answer type. None of these
 * request classes carries an access-token variable, so nothing here depends on a stored token.
 */
package com.cynenix.user.services

import com.cynenix.network.graphql.DataResponse
import com.cynenix.user.services.requests.AccountExistsRequest
import com.cynenix.user.services.requests.AuthUserRequestPassword
import com.cynenix.user.services.requests.ForgotPasswordRequest
import com.cynenix.user.services.requests.RegisterAndAuthRequest
import com.cynenix.user.services.requests.ResetPasswordRequest
import com.cynenix.user.services.responses.AccountExistsResponse
import com.cynenix.user.services.responses.ForgotPasswordResponse
import com.cynenix.user.services.responses.OAuthTokenResponse
import com.cynenix.user.services.responses.ResetPasswordResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account calls made before anybody is signed in, over GraphQL on the adapter without tokens.
 */
interface UserService {

    /**
     * Sign-up and log-in both alias their result field as oauthToken, which is why both decode
     * into the same OAuthTokenResponse.
     */
    @POST(".")
    fun registerAndAuthUser(@Body request: RegisterAndAuthRequest): Call<DataResponse<OAuthTokenResponse>>

    @POST(".")
    fun authenticateUserWithPassword(@Body request: AuthUserRequestPassword): Call<DataResponse<OAuthTokenResponse>>

    /**
     * accountExists decodes as a nullable Boolean, so the caller must decide what a missing answer
     * means.
     */
    @POST(".")
    fun userExists(@Body request: AccountExistsRequest): Call<DataResponse<AccountExistsResponse>>

    @POST(".")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Call<DataResponse<ForgotPasswordResponse>>

    @POST(".")
    fun resetPassword(@Body request: ResetPasswordRequest): Call<DataResponse<ResetPasswordResponse>>
}
