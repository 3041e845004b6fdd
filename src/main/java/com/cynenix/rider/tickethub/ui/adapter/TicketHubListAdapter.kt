/*
 * Drives a RecyclerView of ticket hub rows from a single list of TicketHubListDataItem values.
 * getItemViewType maps each item's concrete class to the ordinal of a TicketHubListViewType
 * constant. onCreateViewHolder maps that ordinal back to a matching cell wrapped in its view
 * holder, and onBindViewHolder hands the item and the current listener to that holder. Style and
 * font provider are read only when holders are created, while the listener is read on every bind.
 */
package com.cynenix.rider.tickethub.ui.adapter

import android.view.ViewGroup

import com.cynenix.configuration.model.Style
import com.cynenix.rider.tickethub.model.LaunchAllTicketsListItem
import com.cynenix.rider.tickethub.model.NoTicketsListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryDateHeaderListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryFooterListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.model.PurchaseHistoryTitleHeaderListDataItem
import com.cynenix.rider.tickethub.model.RetrieveTicketsListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.model.TicketStackHeaderListDataItem
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.ui.cells.LaunchAllTicketsCell
import com.cynenix.rider.tickethub.ui.cells.NoStoredTicketsCell
import com.cynenix.rider.tickethub.ui.cells.PurchaseHistoryCell
import com.cynenix.rider.tickethub.ui.cells.PurchaseHistoryDateHeaderCell
import com.cynenix.rider.tickethub.ui.cells.PurchaseHistoryFooterCell
import com.cynenix.rider.tickethub.ui.cells.PurchaseHistoryTitleHeaderCell
import com.cynenix.rider.tickethub.ui.cells.RetrieveYourTicketsCell
import com.cynenix.rider.tickethub.ui.cells.TicketStackCell
import com.cynenix.rider.tickethub.ui.cells.TicketStackHeaderCell
import com.cynenix.rider.tickethub.ui.viewholder.LaunchAllTicketsViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.NoTicketsViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.PurchaseHistoryDateHeaderViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.PurchaseHistoryFooterViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.PurchaseHistoryTitleHeaderViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.PurchaseHistoryViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.RetrieveMyTicketsViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.TicketHubViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.TicketStackHeaderViewHolder
import com.cynenix.rider.tickethub.ui.viewholder.TicketStackViewHolder
import com.cynenix.ui.font.FontProvider

/**
 * Assigning a new items list does not notify the RecyclerView by itself, so an adapter notify call
 * must follow to keep counts and positions in step.
 */
class TicketHubListAdapter constructor(var items: List<TicketHubListDataItem>) :
		androidx.recyclerview.widget.RecyclerView.Adapter<TicketHubViewHolder>() {

	/**
	 * Null until setTicketHubItemClickListener is called, and holders bound before then receive
	 * null.
	 */
	private var ticketHubInteractionListener: TicketHubInteractionListener? = null
	/**
	 * Passed to cells only at creation, so applyStyle neither rebinds nor recreates rows that
	 * already exist.
	 */
	private var style: Style? = null
	/**
	 * Passed whole to the stack and launch-all cells, but the date header cell gets only
	 * fontProvider?.default(), which is null when no provider is set.
	 */
	private var fontProvider: FontProvider? = null

	/**
	 * Takes effect on the next bind, and rows already bound keep the listener value they were
	 * given.
	 */
	fun setTicketHubItemClickListener(ticketHubInteractionListener: TicketHubInteractionListener) {
		this.ticketHubInteractionListener = ticketHubInteractionListener
	}

	fun applyStyle(style: Style?) {
		this.style = style
	}

	fun setFontProvider(fontProvider: FontProvider?) {
		this.fontProvider = fontProvider
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * The holder was built for the view type getItemViewType returned for this position, so the
	 * item and holder pair up through the shared ordinal.
	 */
	override fun onBindViewHolder(viewHolder: TicketHubViewHolder, position: Int) {
		viewHolder.bindData(items[position], ticketHubInteractionListener)
	}

	/**
	 * Each branch compares the incoming Int with an enum ordinal and builds a fresh cell from the
	 * parent's context. For example, a TicketStackListDataItem yields TicketStackViewType.ordinal,
	 * which lands on the TicketStackViewHolder branch. Any unmatched value throws
	 * IllegalArgumentException.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): TicketHubViewHolder {
		return when {
			itemViewType == TicketHubListViewType.PurchaseHistoryViewType.ordinal -> PurchaseHistoryViewHolder(PurchaseHistoryCell(parent.context, style))
			itemViewType == TicketHubListViewType.PurchaseHistoryTitleViewType.ordinal -> PurchaseHistoryTitleHeaderViewHolder(PurchaseHistoryTitleHeaderCell(parent.context, style))
            itemViewType == TicketHubListViewType.PurchaseHistoryDateHeaderViewType.ordinal -> PurchaseHistoryDateHeaderViewHolder(PurchaseHistoryDateHeaderCell(parent.context, style, fontProvider?.default()))
            // This footer cell is the only one built without a style.
            itemViewType == TicketHubListViewType.PurchaseHistoryFooterViewType.ordinal -> PurchaseHistoryFooterViewHolder(PurchaseHistoryFooterCell(parent.context))
			itemViewType == TicketHubListViewType.TicketStackViewType.ordinal -> TicketStackViewHolder(TicketStackCell(parent.context, style, fontProvider))
			itemViewType == TicketHubListViewType.TicketStackHeaderViewType.ordinal -> TicketStackHeaderViewHolder(TicketStackHeaderCell(parent.context, style))
			itemViewType == TicketHubListViewType.LaunchAllTicketsViewType.ordinal -> LaunchAllTicketsViewHolder(LaunchAllTicketsCell(parent.context, style, fontProvider))
			itemViewType == TicketHubListViewType.RetrieveMyTicketsViewType.ordinal -> RetrieveMyTicketsViewHolder(RetrieveYourTicketsCell(parent.context, style))
			itemViewType == TicketHubListViewType.NoTicketsViewType.ordinal -> NoTicketsViewHolder(NoStoredTicketsCell(parent.context, style))
			else -> throw IllegalArgumentException("Invalid viewType passed " + Int::class.java.name)
		}
	}

	/**
	 * Both this method and onCreateViewHolder read .ordinal, so reordering TicketHubListViewType
	 * keeps the two in step. Adding a row type needs a branch in both methods.
	 */
	override fun getItemViewType(position: Int): Int {
		val item = items[position]
		// An unmatched item class falls to 0, the ordinal of whichever TicketHubListViewType
		// constant is declared first, so it gets that constant's holder instead of an exception.
		return when (item) {
			is PurchaseHistoryListDataItem -> TicketHubListViewType.PurchaseHistoryViewType.ordinal
			is PurchaseHistoryTitleHeaderListDataItem -> TicketHubListViewType.PurchaseHistoryTitleViewType.ordinal
			is PurchaseHistoryFooterListDataItem -> TicketHubListViewType.PurchaseHistoryFooterViewType.ordinal
			is PurchaseHistoryDateHeaderListDataItem -> TicketHubListViewType.PurchaseHistoryDateHeaderViewType.ordinal
			is TicketStackListDataItem -> TicketHubListViewType.TicketStackViewType.ordinal
			is TicketStackHeaderListDataItem -> TicketHubListViewType.TicketStackHeaderViewType.ordinal
			is LaunchAllTicketsListItem -> TicketHubListViewType.LaunchAllTicketsViewType.ordinal
			is RetrieveTicketsListDataItem -> TicketHubListViewType.RetrieveMyTicketsViewType.ordinal
			is NoTicketsListDataItem -> TicketHubListViewType.NoTicketsViewType.ordinal
			else -> 0
		}
	}

	/**
	 * The adapter never calls onTicketHubItemSelected itself and only forwards the listener to
	 * each holder's bindData.
	 */
	interface TicketHubInteractionListener {
		fun onTicketHubItemSelected(item: TicketHubListDataItem)
	}
}
