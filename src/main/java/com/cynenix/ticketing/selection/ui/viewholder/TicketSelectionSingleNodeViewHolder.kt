/*
 * Binds one selectable menu node row from presentable text: name, subtitle, icon glyph and colour,
 * an optional price, the disabled flag and the click listener.
 */
package com.cynenix.ticketing.selection.ui.viewholder

import android.view.View

import com.cynenix.ticketing.menu.PresentableText
import com.cynenix.ticketing.selection.ui.TicketSelectionSingleNodeView
import com.cynenix.ui.font.FontProvider

class TicketSelectionSingleNodeViewHolder(val ticketSelectionSingleNodeView: TicketSelectionSingleNodeView) : SelectionViewHolder(ticketSelectionSingleNodeView) {

    /**
     * The fontProvider turns the presentable text's icon key into the glyph that is shown. price
     * defaults to null, but it comes before required parameters, so callers that omit it must name
     * the later arguments.
     */
    fun bind(fontProvider: FontProvider,
             presentableText: PresentableText,
             price: String? = null,
             isDisabled: Boolean, onSelectedNodeListener: View.OnClickListener) {
        ticketSelectionSingleNodeView.titleText = presentableText.name
        ticketSelectionSingleNodeView.subText = presentableText.subtitle
        ticketSelectionSingleNodeView.icon = fontProvider.icon(presentableText.icon)
        ticketSelectionSingleNodeView.iconColor = presentableText.iconColor
        // A null price clears and hides the view's price text, so a recycled row shows no earlier
        // price.
        ticketSelectionSingleNodeView.priceText = price
        ticketSelectionSingleNodeView.isDisabled = isDisabled
        ticketSelectionSingleNodeView.onNodeSelectedListener = onSelectedNodeListener
    }
}
