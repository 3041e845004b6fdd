/*
 * Keeps the agency's security codes in TicketSecurityCodesDao. syncFutureSecurityCodes adds codes
 * from the public content that aren't held yet, getCurrentSecurityCode picks among the unexpired
 * ones, and purgeOldCodes drops the rest. All three work against the device clock in epoch
 * seconds.
 */
package com.cynenix.ticketing.repository

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.ticketing.model.SecurityCode
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService
import com.cynenix.ticketing.network.requests.GetSecurityCodesRequest
import com.cynenix.ticketing.persistence.TicketSecurityCodesDao
import java.util.concurrent.TimeUnit

/**
 * [TicketSecurityCodesRepository] over the codes DAO and the public GraphQL content. Expiration
 * times are epoch seconds.
 */
class DefaultTicketSecurityCodesRepository(
    private val ticketSecurityCodesDao: TicketSecurityCodesDao,
    private val noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : TicketSecurityCodesRepository {

    override fun getCurrentSecurityCode(): SecurityCode? {
        val now = nowSeconds()
        // Example: codes expiring at 100, 200 and 300 with now at 150 give the one at 200. A code
        // expiring exactly now is already excluded.
        return ticketSecurityCodesDao.get().filter { it.expirationTime > now }.minByOrNull { it.expirationTime }
    }

    override fun purgeOldCodes() {
        val now = nowSeconds()
        // Uses <= where the current-code lookup uses >, so every code is either eligible as
        // current or purged.
        ticketSecurityCodesDao.purge(ticketSecurityCodesDao.get().filter { it.expirationTime <= now })
    }

    override fun syncFutureSecurityCodes(scope: String) {
        val response = noAuthAgencyMetadataService
            .getSecurityCodes(GetSecurityCodesRequest(scope, PAST_DAYS, FUTURE_DAYS))
            .successOrThrow()
        graphQLErrorHandler.handleError(response)
        val held = ticketSecurityCodesDao.get().map { it.id }.toSet()
        // Codes already held are skipped by id, so a code changed on the server doesn't replace
        // the stored one.
        ticketSecurityCodesDao.save(response.data.content.securityCodes.filter { it.id !in held })
    }

    private fun nowSeconds() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    private companion object {
        const val PAST_DAYS = 0
        const val FUTURE_DAYS = 7
    }
}
