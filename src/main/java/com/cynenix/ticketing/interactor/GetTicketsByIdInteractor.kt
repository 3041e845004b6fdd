/*
 * Fetches ticket data models for a list of ids from TicketRepository, with the ids supplied
 * through the chainable setTicketIds before observableWork runs.
 */
package com.cynenix.ticketing.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.mvp.InteractorIllegalStateException
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.repository.TicketRepository

import javax.inject.Inject

internal class GetTicketsByIdInteractor @Inject constructor(
    private val ticketRepository: TicketRepository
) : Interactor<List<TicketDataModel>>() {

    private var ticketIds: List<String>? = null

    /**
     * Accepts null, which makes the next observableWork call throw; an empty list is passed on to
     * the repository unchanged.
     */
    fun setTicketIds(ticketIds: List<String>?): GetTicketsByIdInteractor {
        this.ticketIds = ticketIds
        return this
    }

    override fun observableWork(): List<TicketDataModel> {
        val tempTicketIds = ticketIds
            ?: throw InteractorIllegalStateException("No ticketIds set for GetTicketsByIdInteractor")
        return ticketRepository.getByTicketIds(tempTicketIds)
    }
}
