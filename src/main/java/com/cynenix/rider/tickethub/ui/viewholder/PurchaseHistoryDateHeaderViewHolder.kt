/*
 * Binds a purchase history date header row by writing the item's preformatted date into the
 * TextView in the row's layout.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import android.widget.TextView
import com.cynenix.rider.R
import com.cynenix.rider.tickethub.model.PurchaseHistoryDateHeaderListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter

class PurchaseHistoryDateHeaderViewHolder(itemView: View): TicketHubViewHolder(itemView)  {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        // Any other item type is skipped silently, so a recycled row keeps its old text.
        if (ticketHubListDataItem is PurchaseHistoryDateHeaderListDataItem) {
            // This throws if the inflated layout lacks this ID.
            val tvHeaderText = itemView
                .findViewById(R.id.tv_purchase_history_date_text) as TextView
            tvHeaderText.text = ticketHubListDataItem.formattedDate
        }
    }
}
