/*
 * Binds the purchase history title row by copying the item's header text into the TextView in the
 * row's layout.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import android.widget.TextView
import com.cynenix.rider.R
import com.cynenix.rider.tickethub.model.PurchaseHistoryTitleHeaderListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter

class PurchaseHistoryTitleHeaderViewHolder(itemView: View): TicketHubViewHolder(itemView)  {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        // A mismatched item is ignored without logging, which leaves any text from earlier binding
        // in place.
        if (ticketHubListDataItem is PurchaseHistoryTitleHeaderListDataItem) {
            // This throws if the layout lacks this ID.
            val tvHeaderText = itemView.findViewById(R.id.tv_purchase_history_header_text) as TextView
            tvHeaderText.text = ticketHubListDataItem.historyHeaderText
        }
    }
}
