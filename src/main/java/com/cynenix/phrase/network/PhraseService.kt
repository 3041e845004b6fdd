/*
 * Retrofit call posting a PhraseRequest to the base URL; the Single emits once, and the pack sits
 * under content, which may be null.
 */
package com.cynenix.phrase.network

import com.cynenix.network.graphql.DataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Downloads the phrase pack.
 */
interface PhraseService {

    @POST(".")
    fun getLocales(@Body request: PhraseRequest): Single<DataResponse<PhraseContentResponse>>
}

/**
 * The data of a [PhraseRequest]: `content.locales`.
 */
data class PhraseContentResponse(
    val content: PhraseResponse?
)
