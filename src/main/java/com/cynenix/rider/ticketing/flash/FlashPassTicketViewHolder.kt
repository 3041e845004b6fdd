/*
 * Holds one flash pass page view; selectedTicket stays null until the adapter sets it.
 */
package com.cynenix.rider.ticketing.flash

import androidx.recyclerview.widget.RecyclerView
import com.cynenix.ticketing.model.TicketDataModel

/**
 * One flash pass page; [selectedTicket] is the ticket of the page shown in full (in a
 * multi-rider page, the group the rider picked).
 */
class FlashPassTicketViewHolder(val view: FlashPassTicketCellView) : RecyclerView.ViewHolder(view) {
    var selectedTicket: TicketDataModel? = null
}
