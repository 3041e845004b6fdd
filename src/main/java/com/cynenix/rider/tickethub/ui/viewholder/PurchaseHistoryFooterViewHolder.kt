/*
 * Sets the footer text and makes the whole row clickable.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import android.widget.TextView
import com.cynenix.rider.R
import com.cynenix.rider.tickethub.model.PurchaseHistoryFooterListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter

/**
 * Binds the footer link of a purchase history; a tap hands the footer to the listener.
 */
class PurchaseHistoryFooterViewHolder(itemView: View) : TicketHubViewHolder(itemView) {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        // Any other row class is skipped silently, without the error log the other holders write.
        if (ticketHubListDataItem is PurchaseHistoryFooterListDataItem) {
            itemView.findViewById<TextView>(R.id.tv_purchase_history_footer).text = ticketHubListDataItem.footerText
            // The listener is replaced on each bind, so a recycled row reports its current item. A
            // null listener makes taps do nothing.
            itemView.setOnClickListener { ticketHubInteractionListener?.onTicketHubItemSelected(ticketHubListDataItem) }
        }
    }
}
