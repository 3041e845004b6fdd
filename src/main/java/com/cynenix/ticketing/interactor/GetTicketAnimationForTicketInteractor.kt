/*
 * Loads a TicketAnimation by name from TicketAnimationRepository; the name must be set through
 * setTicketAnimationName before observableWork runs.
 */
package com.cynenix.ticketing.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.security.ticket.model.TicketAnimation
import com.cynenix.ticketing.repository.TicketAnimationRepository

import javax.inject.Inject

internal class GetTicketAnimationForTicketInteractor @Inject constructor(
    private val ticketAnimationRepository: TicketAnimationRepository
) : Interactor<TicketAnimation>() {

    private var ticketAnimationName: String? = null

    /**
     * Returns this so the name can be set in a chained call.
     */
    fun setTicketAnimationName(ticketAnimationName: String): GetTicketAnimationForTicketInteractor {
        this.ticketAnimationName = ticketAnimationName
        return this
    }

    override fun observableWork(): TicketAnimation {
        // Copying the field to a local gives a non-null value to pass on; an unset name throws
        // before the repository is queried.
        val tempTicketAnimationName = ticketAnimationName
            ?: throw InteractorIllegalStateException("ticketAnimationName was not set and is required.")
        return ticketAnimationRepository.getAnimation(tempTicketAnimationName)
    }
}
