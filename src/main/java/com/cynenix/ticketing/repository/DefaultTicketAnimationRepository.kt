/*
 * Downloads the ticket security animations of a scope from the public GraphQL content and serves
 * stored ones by name. sync puts the DAO's ignore strings in the request and saves each animation
 * in the answer; getAnimation reads only the DAO.
 */
package com.cynenix.ticketing.repository

import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.graphql.successOrThrow
import com.cynenix.security.ticket.model.TicketAnimation
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService
import com.cynenix.ticketing.network.TicketAnimationRequest
import com.cynenix.ticketing.persistence.TicketAnimationDao

/**
 * [TicketAnimationRepository] over the animation DAO and the public GraphQL content: the slugs
 * held are sent as the ignore list, so only new animations come down.
 */
class DefaultTicketAnimationRepository(
    private val ticketAnimationDao: TicketAnimationDao,
    private val noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
    private val graphQLErrorHandler: GraphQLErrorHandler
) : TicketAnimationRepository {

    override fun sync(scope: String) {
        val response = noAuthAgencyMetadataService
            .getTicketAnimations(TicketAnimationRequest(scope, ticketAnimationDao.getIgnoreStrings()))
            .successOrThrow()
        // Runs before anything from the answer is saved.
        graphQLErrorHandler.handleError(response)
        // Each returned animation is saved one by one; an empty list leaves the store as it was.
        response.data.content.ticketAnimations.forEach { ticketAnimationDao.save(it) }
    }

    override fun getAnimation(ticketAnimationName: String): TicketAnimation =
        ticketAnimationDao.getTicketAnimation(ticketAnimationName)
            ?: throw NoSuchElementException("No ticket animation named $ticketAnimationName")
}
