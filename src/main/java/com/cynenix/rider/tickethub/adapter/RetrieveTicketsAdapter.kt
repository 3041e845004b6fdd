/*
 * Feeds a RecyclerView with one header row followed by one ticket-stack row per group in
 * ticketsToRetrieve, so adapter position n shows group n - 1. getItemViewType picks the row type
 * from the first ticket's status, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder delegates to bindData. bindData builds a TicketStackAdapter, styles the holder,
 * applies the status transition and then refreshes the stack and its count. For example, two
 * groups give three rows, and position 2 binds group index 1.
 */
package com.cynenix.rider.tickethub.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.TicketLayoutConfig
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tickethub.ui.TicketCountLabel
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.rider.ticketing.model.TicketStackAdapter
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TicketStack

class RetrieveTicketsAdapter(
        val style: Style?,
        val ticketDataLookup: TicketDataLookup,
        val configurationManager: ConfigurationManager?,
        ticketLayoutConfigs: List<TicketLayoutConfig>?,
        val fontProvider: FontProvider?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each inner list is one row and must be non-empty, because its first ticket supplies the
     * status and the layout id; assigning a new list redraws every row.
     */
    var ticketsToRetrieve: List<List<TicketDataModel>> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Layouts are keyed by id. A null config list leaves the map null, so rows get a null cart
     * layout, and for duplicate ids the last config wins.
     */
    private val ticketLayoutConfigMap: Map<String, TicketLayoutConfig>? =
            ticketLayoutConfigs?.associateBy { it.id }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindData(holder, position)
    }

    // subtract one from position to account for the header element in the recyclerview
    private fun getTicketListAtPosition(position: Int): List<TicketDataModel> {
        return ticketsToRetrieve[position - 1]
    }

    private fun bindData(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is always the header, matching getItemViewType, so the cast holds.
        if (position == 0) {
            (holder as RetrieveTicketsHeaderViewHolder).initialize(style)
            return
        }

        val ticketList = getTicketListAtPosition(position)
        // requireNotNull throws when fontProvider is null, so ticket rows need one. The cart
        // layout is null when the first ticket has no product or layout id, or when that id is not
        // in the map.
        val ticketStackAdapter = TicketStackAdapter(
            ticketDataLookup,
            requireNotNull(fontProvider),
            holder.itemView.findViewById(R.id.ticket_stack_cell),
            ticketLayoutConfigMap?.get(ticketList.first().product?.ticketLayoutId)?.cartLayout,
            ticketList
        )

        (holder as PossiblyRetrievableTicketsViewHolder).initializeTicketStack(fontProvider, style)

        // Only these two exact strings trigger a transition. Any other status still gets the
        // non-retrievable holder from getItemViewType, but its stack gets no transition.
        when (ticketList.first().status) {
            "RETRIEVABLE" -> {
                holder.itemView.findViewById<TicketStack>(R.id.ticket_stack_cell)
                    .transitionTicketToRetrievable(TicketCountLabel.getSingularOrPluralTicketCountLabel(ticketList.size))
            }
            "UNRETRIEVABLE" -> {
                holder.itemView.findViewById<TicketStack>(R.id.ticket_stack_cell)
                    .transitionTicketToNonretrievable(R.string.ra_retrieve_tickets_nonretrievable_message, TicketCountLabel.getSingularOrPluralTicketCountLabel(ticketList.size))
            }
        }
        ticketStackAdapter.updateExistingStack()
        holder.itemView.findViewById<TicketStack>(R.id.ticket_stack_cell).adjustTicketCount(ticketList.size, true)
    }

    override fun getItemViewType(position: Int) = if (position == 0) {
        HEADER_TYPE
    } else {
        val status = getTicketListAtPosition(position).first().status
        if (status == "RETRIEVABLE") {
            RETRIEVABLE_TYPE
        } else {
            NON_RETRIEVABLE_TYPE
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header, so an empty list still shows the header row.
        return ticketsToRetrieve.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_view_retrieve_tickets_header, parent, false)
                RetrieveTicketsHeaderViewHolder(view)
            }
            RETRIEVABLE_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_view_retrievable_ticket_stack, parent, false)
                RetrievableTicketsViewHolder(view)
            }
            NON_RETRIEVABLE_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_view_retrievable_ticket_stack, parent, false)
                NonRetrievableTicketsViewHolder(view)
            }
            else -> throw IllegalStateException("Invalid view type passed: ${Int::class.java.simpleName}")
        }

    }

    companion object {
        private const val HEADER_TYPE = 0
        private const val RETRIEVABLE_TYPE = 1
        private const val NON_RETRIEVABLE_TYPE = 2
    }
}
