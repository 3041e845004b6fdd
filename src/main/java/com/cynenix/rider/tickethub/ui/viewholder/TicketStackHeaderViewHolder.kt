/*
 * Binds a ticket stack header row. It pushes the item's title and badge count into a
 * TicketStackHeaderCell, then sets the cell's description from the same values. Binding happens
 * only when both the item and the view have the expected types. Otherwise an error is logged and
 * nothing is changed.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import com.cynenix.rider.R
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.model.TicketStackHeaderListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.ui.cells.TicketStackHeaderCell
import timber.log.Timber

class TicketStackHeaderViewHolder(itemView: View): TicketHubViewHolder(itemView)  {


    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        // Both checks are needed because each step after this casts itemView to
        // TicketStackHeaderCell.
        if (ticketHubListDataItem is TicketStackHeaderListDataItem && itemView is TicketStackHeaderCell) {
            (itemView as TicketStackHeaderCell).setHeaderTitle(ticketHubListDataItem.headerText)
            (itemView as TicketStackHeaderCell).setTicketCount(ticketHubListDataItem.badgeCount)

            setTicketStackHeaderDescription(itemView as TicketStackHeaderCell, ticketHubListDataItem)
        } else {
            Timber.e("Attempted to bind incorrect view/cell to Ticket StackHeaderView ")
        }
    }

    /**
     * Hands the cell the header text, the badge count and two string resource IDs. How they are
     * combined into a description is left to the cell.
     */
    private fun setTicketStackHeaderDescription(
        itemView: TicketStackHeaderCell,
        ticketHubListDataItem: TicketStackHeaderListDataItem
    ) {
        itemView.setTicketHeaderDescription(
            ticketHubListDataItem.headerText,
            ticketHubListDataItem.badgeCount,
            R.string.ra_common_tickets,
            R.string.ra_common_ticket
        )
    }


}
