package com.cynenix.authentication.oauth

import com.cynenix.authentication.oauth.model.AuthenticationResponse
import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The token calls of the GraphQL API. It is built on the adapter without the token interceptors,
 * so each request carries its tokens itself.
 */
interface RefreshService {

    /**
     * Trades a refresh token for new OAuth tokens.
     */
    @POST(".")
    fun refreshAccessToken(@Body request: GraphQLRequest<AuthenticationResponse>): Call<DataResponse<AuthenticationResponse>>

    /**
     * Tells the server to revoke an access token.
     */
    @POST(".")
    fun logOut(@Body request: GraphQLRequest<Any>): Call<DataResponse<Any>>
}
