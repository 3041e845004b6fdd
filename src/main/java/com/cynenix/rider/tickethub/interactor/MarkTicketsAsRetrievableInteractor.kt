/*
 * Marks all remote tickets as retrievable for this app id, then syncs tickets and phones home, and
 * returns the result of the mark call.
 */
package com.cynenix.rider.tickethub.interactor

import com.cynenix.AppIdManager
import com.cynenix.PhoneHomeRepository
import com.cynenix.mvp.Interactor
import com.cynenix.rider.ticketing.syncTicketsAndPhoneHome
import com.cynenix.ticketing.repository.TicketRepository

import javax.inject.Inject

class MarkTicketsAsRetrievableInteractor @Inject constructor(
    private val ticketRepository: TicketRepository,
    private val appIdManager: AppIdManager,
    private val phoneHomeRepository: PhoneHomeRepository
) : Interactor<Boolean>() {

    override fun observableWork(): Boolean {
        val result = ticketRepository.markAllRemoteTicketsAsRetrievable(appIdManager.getAppId())
        // The sync runs whatever the mark call returned; if the sync throws, that result is never
        // returned.
        ticketRepository.syncTicketsAndPhoneHome(appIdManager.getAppId(), phoneHomeRepository)

        return result
    }
}
