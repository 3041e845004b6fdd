/*
 * Fills a ticket hub list row that stands for "no stored tickets" with the top and bottom messages
 * from its data item. The cell is written only when both the data item and the holder's view have
 * the expected types. Any other pairing is logged as an error and leaves the view as it was.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import com.cynenix.rider.tickethub.model.NoTicketsListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter
import com.cynenix.rider.tickethub.ui.cells.NoStoredTicketsCell
import timber.log.Timber

class NoTicketsViewHolder(itemView: View): TicketHubViewHolder(itemView)  {


    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        // The view type is checked as well as the item, because the casts below would throw if the
        // adapter paired this holder with a different layout.
        if (ticketHubListDataItem is NoTicketsListDataItem && itemView is NoStoredTicketsCell) {
            (itemView as NoStoredTicketsCell).setTopMessageText(ticketHubListDataItem.displayTextTop)
            (itemView as NoStoredTicketsCell)
                .setBottomMessageText(ticketHubListDataItem.displayTextBottom)
        } else {
            Timber.e("Attempted to bind incorrect view/cell to Ticket StackHeaderView ")
        }
    }

}
