/*
 * Turns ticket models into the array of purchase entries sent in a request, one entry per group
 * key. convertTicketsForRequest groups the tickets by groupKey, then builds each entry from the
 * group's first ticket, with quantity set to the group size. Entries follow the order in which
 * each key first appears.
 */
package com.cynenix.rider.purchase.network.requests.subcomponents

import com.cynenix.ticketing.model.TicketDataModel

/**
 * contains ticket information for network requests
 */
data class TicketForPurchase(val id: String, val price: Int, val quantity: Int, val meta: Map<String, String>) {

    companion object {

        /**
         * converts a list of [TicketDataModel] into [TicketForPurchase] entries, one per group key
         *
         */
        fun convertTicketsForRequest(tickets: List<TicketDataModel>): Array<TicketForPurchase> {
            val grouped = combineTicketsByGroupKey(tickets)
            val combined = combineTicketsForPurchase(grouped)

            return combined
        }

        // tickets without a group key are skipped
        private fun combineTicketsByGroupKey(rawTickets: List<TicketDataModel>): Map<String, List<TicketDataModel>> {
            val grouped = mutableMapOf<String, MutableList<TicketDataModel>>()

            rawTickets.forEach { ticket ->
                if (grouped.containsKey(ticket.groupKey)) {
                    val list = grouped[ticket.groupKey]

                    list?.add(ticket)
                } else {
                    ticket.groupKey?.let {
                        val list = mutableListOf(ticket)

                        grouped[it] = list
                    }
                }
            }

            return grouped.toMap()
        }

        private fun combineTicketsForPurchase(groupedTickets: Map<String, List<TicketDataModel>>): Array<TicketForPurchase> {
            return groupedTickets.entries.map { entry ->
                val ticketModel = entry.value.firstOrNull()
                val quantity = entry.value.size
                val ticket = ticketModel?.let {
                    // Null fields fall back to an empty id, zero price and empty metadata.
                    TicketForPurchase(ticketModel.productId ?: "",
                            ticketModel.price ?: 0,
                            quantity,
                            ticketModel.metadata ?: emptyMap())
                }

                ticket
            }.filterNotNull().toTypedArray()
        }
    }
}
