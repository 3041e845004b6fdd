/*
 * Draws the stack through TicketStackCell and makes the whole cell clickable, but only when both
 * the row and the cell have the expected classes.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.ui.cells.TicketStackCell
import timber.log.Timber

/**
 * Binds one stack of tickets; a tap hands the stack to the listener.
 */
class TicketStackViewHolder(itemView: View) : TicketHubViewHolder(itemView) {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        val cell = itemView
        if (ticketHubListDataItem is TicketStackListDataItem && cell is TicketStackCell) {
            cell.setTicketStack(ticketHubListDataItem)
            // The listener is replaced on each bind, so a recycled cell reports the stack it now
            // shows. A mismatch logs and sets no listener.
            cell.setOnClickListener { ticketHubInteractionListener?.onTicketHubItemSelected(ticketHubListDataItem) }
        } else {
            Timber.e("Attempted to bind incorrect view/cell to TicketStackView")
        }
    }
}
