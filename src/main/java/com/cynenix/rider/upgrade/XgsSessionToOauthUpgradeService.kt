/*
 * Retrofit declaration of the session-for-tokens exchange. The GraphQL request is the POST body,
 * and "." sends it to the Retrofit base URL itself. The tokens come back wrapped in a
 * DataResponse.
 */
package com.cynenix.rider.upgrade

import com.cynenix.authentication.oauth.model.AuthenticationResponse
import com.cynenix.authentication.oauth.model.GraphQLOAuthExchangeSessionRequest
import com.cynenix.network.graphql.DataResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Trades the session of an older install for OAuth tokens, over GraphQL on the adapter without
 * tokens (the rider has none yet).
 */
interface XgsSessionToOauthUpgradeService {

    @POST(".")
    fun exchangeSessionForOauthToken(@Body request: GraphQLOAuthExchangeSessionRequest): Call<DataResponse<AuthenticationResponse>>
}
