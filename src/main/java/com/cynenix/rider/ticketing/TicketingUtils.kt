package com.cynenix.rider.ticketing

import com.cynenix.PhoneHomeRepository
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.quantityLimit
import com.cynenix.ticketing.repository.TicketRepository

import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * Used to determine if a list of [TicketDataModel]s can only have 1 quantity.
 */
fun List<TicketDataModel>.isSingleQuantity() = firstOrNull()?.isSingleQuantity() ?: false

/**
 * Used to determine if a [TicketDataModel] can only have 1 quantity.
 */
fun TicketDataModel.isSingleQuantity() = product?.quantityLimit() == 1

/**
 * Used to find the total price of all the [TicketDataModel]s loaded in.
 */
fun Map<*, List<TicketDataModel>>.totalPriceOfAllTickets() = values.map { tickets ->
    tickets.sumBy { ticket ->
        ticket.price ?: 0
    }
}.sum()

/**
 * Syncs the tickets and, if that succeeded, updates the last phone home time.
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
fun TicketRepository.syncTicketsAndPhoneHome(
    appId: String,
    phoneHomeRepository: PhoneHomeRepository
) {
    // The phone home time moves only when sync reports success; a false result or a thrown
    // IOException leaves it unchanged.
    if (sync(appId)) phoneHomeRepository.updateLastUpdatedTimeToNow()
}
