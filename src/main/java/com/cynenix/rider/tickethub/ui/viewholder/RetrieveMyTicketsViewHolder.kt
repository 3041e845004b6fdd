/*
 * Binds only when both the row and the cell have the expected classes. Otherwise it logs and
 * leaves the cell untouched.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import com.cynenix.rider.tickethub.model.RetrieveTicketsListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.ui.cells.RetrieveYourTicketsCell
import timber.log.Timber

/**
 * Binds the row of tickets waiting on another device: the count, the message followed by its
 * link, and a tap that hands the row to the listener.
 */
class RetrieveMyTicketsViewHolder(itemView: View) : TicketHubViewHolder(itemView) {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        val cell = itemView
        if (ticketHubListDataItem is RetrieveTicketsListDataItem && cell is RetrieveYourTicketsCell) {
            cell.setRetrieveTicketsCount(ticketHubListDataItem.ticketCount)
            // The full message is text, a space and clickableText, so "A" and "B" give "A B".
            // clickableText is also passed on its own.
            cell.setMessageText(
                "${ticketHubListDataItem.text} ${ticketHubListDataItem.clickableText}",
                ticketHubListDataItem.clickableText
            )
            // The spoken description uses the count and the text but leaves out the link text.
            cell.setRetrieveTicketsContentDescription(ticketHubListDataItem.ticketCount, ticketHubListDataItem.text)
            // Replaced on each bind. Taps do nothing when no listener was given.
            cell.setOnRetrieveClickListener(View.OnClickListener {
                ticketHubInteractionListener?.onTicketHubItemSelected(ticketHubListDataItem)
            })
        } else {
            Timber.e("Attempted to bind incorrect view/cell to RetrieveMyTicketsView")
        }
    }
}
