/*
 * Bundles a hash with three nullable lists of tickets.
 */
package com.cynenix.ticketing.model

class TicketListContext(
    val hash: String,
    val onDevice : List<TicketDataModel>?,
    val retrievable: List<TicketDataModel>?,
    val unretrievable: List<TicketDataModel>?
)
