/*
 * Rebuilds the row on every bind: the badge, the component views, the accessibility text, the
 * amount and the buy-again button. Each view is looked up by id within itemView.
 */
package com.cynenix.rider.tickethub.ui.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.phrase.common.formatPrice
import com.cynenix.rider.R
import com.cynenix.rider.tickethub.model.PurchaseHistoryListDataItem
import com.cynenix.rider.tickethub.model.TicketHubListDataItem
import com.cynenix.rider.tickethub.ui.adapter.TicketHubListAdapter

/**
 * Binds one purchase: its count, the cells of its order layout, the amount paid (unless hidden)
 * and, when the product can be bought again, the "buy again" action that hands the row to the
 * listener.
 */
class PurchaseHistoryViewHolder(itemView: View) : TicketHubViewHolder(itemView) {

    override fun bindData(
        ticketHubListDataItem: TicketHubListDataItem,
        ticketHubInteractionListener: TicketHubListAdapter.TicketHubInteractionListener?
    ) {
        if (ticketHubListDataItem !is PurchaseHistoryListDataItem) return
        val orderLine = ticketHubListDataItem.orderLineItemViewModel

        itemView.findViewById<TextView>(R.id.tv_purchase_history_cell_badge).text = orderLine.quantity.toString()

        val components = itemView.findViewById<LinearLayout>(R.id.vg_purchase_history_components)
        // Clears the views from an earlier bind so a recycled row doesn't show another purchase's
        // components.
        components.removeAllViews()
        ticketHubListDataItem.layoutComponents.forEach { component ->
            (component.parent as? LinearLayout)?.removeView(component)
            components.addView(component)
        }
        // The description is null when the item has no order layout. Otherwise each accessibility
        // parameter is resolved against the order line, and the results fill the layout's
        // description template.
        components.contentDescription = ticketHubListDataItem.orderLayout?.let { layout ->
            layout.accessibilityDescriptionParams.mapValues {
                ticketHubListDataItem.ticketDataLookup.getAccessibilityDescriptionForOrder(orderLine, it.value)
            }.let { ticketHubListDataItem.ticketDataLookup.phraseManager.getWithParams(layout.accessibilityDescription, it) }
        }

        itemView.findViewById<TextView>(R.id.tv_purchase_history_amount).apply {
            // Hidden amounts are GONE, so they take no space in the row.
            visibility = if (orderLine.hideAmount) View.GONE else View.VISIBLE
            text = orderLine.amount.formatPrice(ticketHubListDataItem.ticketDataLookup.currencyFormatter)
        }

        itemView.findViewById<TextView>(R.id.tv_purchase_history_buy_again).apply {
            // The listener is set even when the button is GONE. A gone view gets no taps, so rows
            // without buy-again never trigger it.
            visibility = if (orderLine.showBuyAgainButton) View.VISIBLE else View.GONE
            text = ticketHubListDataItem.buyAgainText
            setOnClickListener { ticketHubInteractionListener?.onTicketHubItemSelected(ticketHubListDataItem) }
        }
    }
}
