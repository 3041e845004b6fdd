/*
 * Checks both the row's class and the cell's class before binding, then sets the text and a fresh
 * click listener.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import com.cynenix.rider.tickethub.model.LaunchAllTicketsListItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.ui.cells.LaunchAllTicketsCell
import timber.log.Timber

/**
 * Binds the "use all tickets" row; a tap hands the row to the listener.
 */
class LaunchAllTicketsViewHolder(itemView: View) : TicketHubViewHolder(itemView) {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        val cell = itemView
        // On a mismatch, the holder logs and leaves the cell as it was, including any listener
        // from an earlier bind.
        if (ticketHubListDataItem is LaunchAllTicketsListItem && cell is LaunchAllTicketsCell) {
            cell.setDisplayText(ticketHubListDataItem.displayText)
            // The listener is replaced on every bind, so a recycled cell reports the row it now
            // shows. With no listener, taps do nothing.
            cell.setOnLaunchAllClickListener(View.OnClickListener {
                ticketHubInteractionListener?.onTicketHubItemSelected(ticketHubListDataItem)
            })
        } else {
            Timber.e("Attempted to bind incorrect view/cell to LaunchAllTicketsView")
        }
    }
}
