/*
 * Reports the ticket actions recorded on this device to the account's GraphQL API in one
 * AddTicketActions mutation. syncActions reads the unsynced actions from TicketActionDao and turns
 * each into a plain map. It sends them with the app id and AccessTokenManager's placeholder value
 * through AuthAgencyMetadataService, checks the answer, then marks that same list synced in the
 * DAO.
 */
package com.cynenix.ticketing.repository

import com.cynenix.AppIdManager
import com.cynenix.authentication.oauth.AccessTokenManager
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.persistence.TicketActionDao
import org.threeten.bp.format.DateTimeFormatter

/**
 * [TicketActionRepository] over the action DAO and the account's GraphQL API: the unsent actions
 * go in one mutation with this app's id, and are marked synced once the server took them.
 */
class DefaultTicketActionRepository(
    private val ticketActionDao: TicketActionDao,
    private val authAgencyMetadataService: AuthAgencyMetadataService,
    private val appIdManager: AppIdManager,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : TicketActionRepository {

    /**
     * Nothing is marked until both response checks have returned. If either throws, the actions
     * keep their unsynced flag and go out again on the next call.
     */
    override fun syncActions() {
        val actions = ticketActionDao.actionsBySyncFlag(false)
        // Returns before any request is built, so an empty backlog costs no network call.
        if (actions.isEmpty()) return
        val input = actions.map { action ->
            mapOf(
                "ticketId" to action.ticketId,
                "action" to action.action,
                "dateTime" to DateTimeFormatter.ISO_INSTANT.format(action.dateTime),
                "device" to mapOf("latitude" to action.device.latitude, "longitude" to action.device.longitude)
            )
        }
        val request = GraphQLRequest<Any>(
            MUTATION,
            "AddTicketActions",
            mapOf(
                "accessToken" to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER,
                "appId" to appIdManager.getAppId(),
                "actions" to input
            )
        )
        val response = authAgencyMetadataService.sendTicketActions(request).successOrThrow()
        graphQLErrorHandler.handleError(response)
        // Marks the list read at the start, so actions recorded while the request was in flight
        // stay unsynced for the next run.
        ticketActionDao.markSynced(actions)
    }

    private companion object {
        /**
         * The ${'$'} form writes a literal dollar sign into the raw string, which gives the
         * variables $accessToken, $appId and $actions that the request map fills by name.
         */
        val MUTATION = """
            mutation AddTicketActions(${'$'}accessToken: String!, ${'$'}appId: String!, ${'$'}actions: [TicketActionInput!]!) {
              account(accessToken: ${'$'}accessToken) {
                addTicketActions(appId: ${'$'}appId, actions: ${'$'}actions)
              }
            }""".trimIndent()
    }
}
