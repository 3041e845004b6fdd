/*
 * Forms the common base for ticket hub list rows. The adapter passes each holder a list item and a
 * listener that may be null, and each subclass does its own type checks.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter

abstract class TicketHubViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)  {

    abstract fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    )

}
