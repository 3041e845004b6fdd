/*
 * Retrofit interface whose three calls all POST to ".", which resolves against the base URL, so
 * every call reaches the same endpoint and only the request body tells the GraphQL operations
 * apart. Answers come wrapped in DataResponse, with the ticket query nested under account and the
 * menu query under content. DefaultMenuRepository uses getMenu here for a signed-in rider and the
 * no-account service otherwise. The data classes below give the shapes the JSON answers are read
 * into.
 */
package com.cynenix.ticketing.network

import com.cynenix.network.graphql.DataResponse
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.ticketing.model.MenuNodeResult
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.network.requests.GetTicketsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account's ticketing data over GraphQL, on the adapter that adds the account's tokens:
 * tickets, the account's menu and ticket actions.
 */
interface AuthAgencyMetadataService {

    /**
     * The tickets arrive as data.account.tickets, split into retrievable, unretrievable and
     * on-device lists alongside a hash and a retrievable count.
     */
    @POST(".")
    fun getTickets(@Body request: GetTicketsRequest): Call<DataResponse<AccountResponse<TicketsContent>>>

    /** The menu query of a GetAuthMenuRequest. */
    @POST(".")
    fun getMenu(@Body request: GraphQLRequest<String>): Call<DataResponse<ContentResponse<MenuContent>>>

    /** A mutation on ticket actions; the answer is checked for errors only. */
    @POST(".")
    fun sendTicketActions(@Body request: GraphQLRequest<Any>): Call<DataResponse<Any>>
}

/** The `account` field of account queries. */
data class AccountResponse<T>(val account: T)

/** The `tickets` field: null when the hash sent is still current. */
data class TicketsContent(val tickets: TicketsResult?)

/** The account's tickets for this app, by where they are. */
data class TicketsResult(
    val hash: String?,
    val retrievableCount: Int?,
    val retrievable: List<TicketDataModel>?,
    val unretrievable: List<TicketDataModel>?,
    val onDevice: List<TicketDataModel>?
)

/** The `menu` field: null when unchanged. */
data class MenuContent(val menu: MenuResult?)

/** A menu as sent: its nodes still as results, to be turned into MenuNodes. */
data class MenuResult(
    val hash: String,
    val startNode: String,
    val currency: String,
    val nodes: List<MenuNodeResult>
)
