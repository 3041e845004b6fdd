/*
 * Retrofit interface for queries sent without an account. As with the signed-in service, every
 * call POSTs to the same endpoint and only the body differs. Each answer nests its payload under
 * data.content. DefaultCatalogRepository uses getProducts, and DefaultMenuRepository uses getMenu
 * when no one is signed in.
 */
package com.cynenix.ticketing.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.ticketing.model.CatalogDataModel
import com.cynenix.ticketing.model.SecurityCodesResponse
import com.cynenix.ticketing.network.requests.GetProductRequest
import com.cynenix.ticketing.network.requests.GetSecurityCodesRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The agency's public content over GraphQL (no account needed): catalog, ticket animations and
 * security codes.
 */
interface NoAuthAgencyMetadataService {

    /** The catalog, or a null catalog when its hash equals the one sent. */
    @POST(".")
    fun getProducts(@Body request: GetProductRequest): Call<DataResponse<ContentResponse<CatalogContent>>>

    /**
     * The animations come back under data.content as a TicketAnimationResponse.
     */
    @POST(".")
    fun getTicketAnimations(@Body request: TicketAnimationRequest): Call<DataResponse<ContentResponse<TicketAnimationResponse>>>

    /**
     * The codes come back under data.content as a SecurityCodesResponse.
     */
    @POST(".")
    fun getSecurityCodes(@Body request: GetSecurityCodesRequest): Call<DataResponse<ContentResponse<SecurityCodesResponse>>>

    /** The menu query of a GetUnauthMenuRequest; the menu is read from the raw answer. */
    @POST(".")
    fun getMenu(@Body request: GraphQLRequest<String>): Call<DataResponse<ContentResponse<MenuContent>>>
}

/** The `content` field of the agency's content queries. */
data class ContentResponse<T>(val content: T)

/** The `catalog` field: null when unchanged. */
data class CatalogContent(val catalog: CatalogDataModel?)
