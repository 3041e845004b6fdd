/*
 * Returns ticket groups as one flat list of groups. Every retrievable group comes first, then
 * every unretrievable group. Each group is fetched sorted by sunset date, newest first.
 */
package com.cynenix.rider.tickethub.interactor

import com.cynenix.mvp.Interactor
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ticketing.model.TicketSorting
import com.cynenix.ticketing.repository.TicketRepository

import javax.inject.Inject

class GetRetrieveTicketsInteractor @Inject constructor(private val ticketRepository: TicketRepository) : Interactor<List<List<TicketDataModel>>>() {

    override fun observableWork(): List<List<TicketDataModel>> {
        val retrievable = ticketRepository.getGroupedAndByStatus("RETRIEVABLE", TicketSorting.SUNSET_DATE_DESC)
        val unretrivable = ticketRepository.getGroupedAndByStatus("UNRETRIEVABLE", TicketSorting.SUNSET_DATE_DESC)

        val list = mutableListOf<List<TicketDataModel>>()
        // Groups keep the map's key iteration order. A key mapped to null is skipped, so the list
        // can be shorter than the two key sets combined.
        for (key in retrievable.keys) {
            retrievable[key]?.let {
                list.add(it)
            }
        }

        for (key in unretrivable.keys) {
            unretrivable[key]?.let {
                list.add(it)
            }
        }

        return list
    }
}
