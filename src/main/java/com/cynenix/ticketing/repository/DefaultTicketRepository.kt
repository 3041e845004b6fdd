/*
 * Stores and reads the rider's tickets through TicketDao, attaching catalog products and working
 * out each ticket's state with TicketStateManager on every read. Reads go through ticketsByState,
 * which also deletes tickets whose state is DELETE; writes stamp ids, group keys and added times.
 * sync replaces the non-cart tickets with the account's list and keeps the list hash in
 * SharedPreferences for the next request. activateTicket sets validity from TicketActivationEngine
 * and records a VALIDATE action.
 */
package com.cynenix.ticketing.repository

import android.content.Context
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.GraphQLRequest
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.model.ProductDataModel
import com.cynenix.ticketing.model.TicketAction
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.model.generateGroupKey
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.network.requests.GetTicketsRequest
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.persistence.TicketActionDao
import com.cynenix.ticketing.persistence.TicketDao
import com.cynenix.ticketing.state.TicketActivationEngine
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.authentication.oauth.AccessTokenManager
import org.threeten.bp.Instant
import java.util.UUID
import javax.inject.Inject

/**
 * [TicketRepository] over the ticket DAO: a ticket's state is worked out when it is read, from its
 * validity and the catalog's rules; tickets whose state is DELETE are removed then.
 */
class DefaultTicketRepository @Inject constructor(
    context: Context,
    private val ticketDao: TicketDao,
    private val catalogDao: CatalogDao,
    private val ticketStateManager: TicketStateManager,
    private val ticketActivationEngine: TicketActivationEngine,
    private val ticketActionDao: TicketActionDao,
    private val locationManager: CynenixLocationManager,
    private val authAgencyMetadataService: AuthAgencyMetadataService,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : TicketRepository {

    /**
     * Holds only the ticket list hash under HASH_KEY.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun saveTransient(tickets: List<TicketDataModel>) = saveAllWithStatus(tickets, TRANSIENT)

    /**
     * One Instant is taken for the whole batch, so tickets saved together share their added time.
     * Ids, group keys and added times already set are kept, while status is always overwritten
     * with [status].
     */
    override fun saveAllWithStatus(tickets: List<TicketDataModel>, status: String) {
        val now = Instant.now()
        ticketDao.save(tickets.map { ticket ->
            ticket.copy(
                id = ticket.id ?: UUID.randomUUID().toString(),
                status = status,
                groupKey = ticket.groupKey ?: ticket.generateGroupKey(),
                addedDateTime = ticket.addedDateTime ?: now
            )
        })
    }

    override fun deleteByStatus(status: String) = ticketDao.deleteByStatus(status)

    override fun delete(ticketIds: List<String>) = ticketDao.delete(ticketIds)

    /**
     * Filters by the state worked out now, not by the saved status column, so a ticket can be
     * listed under a state other than the one it was saved with.
     */
    override fun getByStatus(status: String, sorting: TicketSorting): List<TicketDataModel> =
        ticketsByState()[status].orEmpty().sortedWith(sorting.comparator())

    /**
     * groupBy keeps the order in which keys first appear, so groups follow the sort. A ticket
     * saved without a group key gets one generated here, and it is not stored.
     */
    override fun getGroupedAndByStatus(status: String, sorting: TicketSorting): Map<String, List<TicketDataModel>> =
        getByStatus(status, sorting).groupBy { it.groupKey ?: it.generateGroupKey() }

    override fun byStatusAndKey(sortingByStatus: Map<String, TicketSorting>): Map<String, Map<String, List<TicketDataModel>>> {
        // One read and one state pass serve every status asked for; a status with no tickets maps
        // to an empty map.
        val byState = ticketsByState()
        return sortingByStatus.mapValues { (status, sorting) ->
            byState[status].orEmpty().sortedWith(sorting.comparator())
                .groupBy { it.groupKey ?: it.generateGroupKey() }
        }
    }

    override fun getByTicketIds(ticketIds: List<String>): List<TicketDataModel> =
        ticketDao.getByTicketIds(ticketIds).onEach { it.product = lookupProductForTicket(it.productId) }

    override fun getTransientTicketsCount(): Int = ticketDao.countByStatus(TRANSIENT)

    override fun lookupProductForTicket(productId: String?): ProductDataModel? =
        productId?.let { catalogDao.getProductById(it) }

    override fun activateTicket(ticketId: String, businessEndOfDay: String, timezone: String) {
        // Returns silently when the id isn't stored or the engine gives no end of validity, so
        // nothing is saved in either case.
        val ticket = getByTicketIds(listOf(ticketId)).firstOrNull() ?: return
        val validTo = ticketActivationEngine.validTo(ticket, businessEndOfDay, timezone) ?: return
        val now = Instant.now()
        // validTo arrives in epoch seconds; the same now stamps validFrom and the action below.
        ticketDao.save(listOf(ticket.copy(validFromDateTime = now, validToDateTime = Instant.ofEpochSecond(validTo))))
        // Saved after the ticket, with the device's last known location.
        ticketActionDao.save(listOf(
            TicketAction(null, false, ticketId, now, locationManager.getLastKnownLocation(), TicketAction.VALIDATE)
        ))
    }

    override fun ticketListContextHash(): String? = preferences.getString(HASH_KEY, null)

    override fun sync(appId: String): Boolean {
        // An empty hash goes out before the first sync.
        val response = authAgencyMetadataService
            .getTickets(GetTicketsRequest(appId, ticketListContextHash() ?: ""))
            .successOrThrow()
        graphQLErrorHandler.handleError(response)
        // When the answer carries no ticket list, nothing local changes and the hash isn't
        // updated, yet the call still returns true.
        val result = response.data.account.tickets ?: return true

        // Cart tickets are left out here, so sync never deletes them.
        val local = ticketDao.getTickets().filter { it.status != TRANSIENT }.associateBy { it.id }
        // Example: local A and B, with the server listing A as onDevice and C as retrievable. A is
        // saved STORED with its local group key, C is saved RETRIEVABLE with a new key, and B is
        // deleted below.
        val remote = result.onDevice.orEmpty().map { it.merged(local[it.id], STORED) } +
            result.retrievable.orEmpty().map { it.merged(local[it.id], RETRIEVABLE) } +
            result.unretrievable.orEmpty().map { it.merged(local[it.id], UNRETRIEVABLE) }
        val remoteIds = remote.mapNotNull { it.id }.toSet()

        // Deleted before saving, so a local ticket absent from all three server lists disappears.
        ticketDao.delete(local.keys.filterNotNull().filter { it !in remoteIds })
        ticketDao.save(remote)
        // The hash is stored only after the tickets are saved.
        preferences.edit().putString(HASH_KEY, result.hash).apply()
        return true
    }

    override fun markAllRemoteTicketsAsRetrievable(appId: String): Boolean {
        val request = GraphQLRequest<Any>(
            MARK_RETRIEVABLE_MUTATION,
            "MarkTicketsRetrievable",
            mapOf("accessToken" to AccessTokenManager.ACCESS_TOKEN_PLACEHOLDER, "appId" to appId)
        )
        // Goes through the same sendTicketActions call as action reporting, but with its own
        // mutation.
        val response = authAgencyMetadataService.sendTicketActions(request).successOrThrow()
        graphQLErrorHandler.handleError(response)
        return true
    }

    /** Every stored ticket, the cart's too, with its product, by its state now. */
    private fun ticketsByState(): Map<String, List<TicketDataModel>> {
        // each ticket carries the state it is grouped under as its status, as an unavailable
        // ticket's message is read only from a ticket whose status says so
        val byState = ticketDao.getTickets()
            .onEach { it.product = lookupProductForTicket(it.productId) }
            .groupBy { ticketStateManager.ticketState(it) }
            .mapValues { (state, tickets) -> tickets.map { it.copy(status = state) } }
        // Tickets in DELETE are removed from the database on every read, yet they still appear
        // under DELETE in the returned map.
        byState[DELETE]?.let { deleted -> ticketDao.delete(deleted.mapNotNull { it.id }) }
        return byState
    }

    /** The server's ticket in [status], keeping the activation this device made and not yet sent. */
    private fun TicketDataModel.merged(local: TicketDataModel?, status: String): TicketDataModel =
        copy(
            status = status,
            groupKey = local?.groupKey ?: generateGroupKey(),
            addedDateTime = local?.addedDateTime ?: Instant.now(),
            validFromDateTime = validFromDateTime ?: local?.validFromDateTime,
            validToDateTime = validToDateTime ?: local?.validToDateTime
        )

    /**
     * These strings are the status values saved and compared. DELETE is the state that triggers
     * removal in ticketsByState.
     */
    private companion object {
        const val PREFERENCES = "ticket_repository"
        const val HASH_KEY = "ticketListContextHash"
        const val TRANSIENT = "TRANSIENT"
        const val STORED = "STORED"
        const val RETRIEVABLE = "RETRIEVABLE"
        const val UNRETRIEVABLE = "UNRETRIEVABLE"
        const val DELETE = "DELETE"
        val MARK_RETRIEVABLE_MUTATION = """
            mutation MarkTicketsRetrievable(${'$'}accessToken: String!, ${'$'}appId: String!) {
              account(accessToken: ${'$'}accessToken) {
                markTicketsRetrievable(appId: ${'$'}appId)
              }
            }""".trimIndent()
    }
}
