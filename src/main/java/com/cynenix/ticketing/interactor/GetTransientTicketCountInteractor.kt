/*
 * Returns the number of transient tickets as reported by TicketRepository, with no input and no
 * state of its own.
 */
package com.cynenix.ticketing.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.ticketing.repository.TicketRepository

import javax.inject.Inject

internal class GetTransientTicketCountInteractor @Inject constructor(
    private val ticketRepository: TicketRepository
) : Interactor<Int>() {

    override fun observableWork(): Int {
        return ticketRepository.getTransientTicketsCount()
    }
}
