/*
 * Returns the later of the last phone-home time and the last ticket edit time, so either source
 * can move the stored time forward.
 */
package com.cynenix.rider.security.repository

import com.cynenix.PhoneHomeRepository
import com.cynenix.ticketing.repository.TicketEditRepository

import javax.inject.Inject

import kotlin.math.max

class DefaultTimeTravelerRepository @Inject constructor(
        private val phoneHomeRepository: PhoneHomeRepository,
        private val ticketEditRepository: TicketEditRepository
) : TimeTravelerRepository {

    override fun getLastStoredTime(): Long {
        return max(phoneHomeRepository.getLastUpdatedTime(), ticketEditRepository.getLastTicketEditTime())
    }
}
