package com.cynenix.ticketing.selection.ui.viewholder

import android.view.View

import com.cynenix.ticketing.menu.PresentableText
import com.cynenix.ticketing.selection.ui.TicketSelectionSingleNodeView
import com.cynenix.ui.font.FontProvider

class TicketSelectionSingleNodeViewHolder(val ticketSelectionSingleNodeView: TicketSelectionSingleNodeView) : SelectionViewHolder(ticketSelectionSingleNodeView) {

    /**
     * price defaults to null. It is a positional parameter before isDisabled, so callers that skip
     * it must name the later arguments.
     */
    fun bind(fontProvider: FontProvider,
             presentableText: PresentableText,
             price: String? = null,
             isDisabled: Boolean, onSelectedNodeListener: View.OnClickListener) {
        ticketSelectionSingleNodeView.titleText = presentableText.name
        ticketSelectionSingleNodeView.subText = presentableText.subtitle
        ticketSelectionSingleNodeView.icon = fontProvider.icon(presentableText.icon)
        ticketSelectionSingleNodeView.iconColor = presentableText.iconColor
        // The price text is written only when a price is given. Otherwise the view's current price
        // text is not changed.
        if (price != null) {
            ticketSelectionSingleNodeView.priceText = price
        }
        ticketSelectionSingleNodeView.isDisabled = isDisabled
        ticketSelectionSingleNodeView.onNodeSelectedListener = onSelectedNodeListener
    }
}
