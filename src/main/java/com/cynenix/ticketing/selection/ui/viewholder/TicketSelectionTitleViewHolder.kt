/*
 * Binds a heading row by copying the presentable text's title and subtitle onto the title view; it
 * sets no listener or other state.
 */
package com.cynenix.ticketing.selection.ui.viewholder

import com.cynenix.ticketing.menu.PresentableText
import com.cynenix.ticketing.selection.ui.TicketSelectionTitleView

class TicketSelectionTitleViewHolder(private val ticketSelectionTitleView: TicketSelectionTitleView):SelectionViewHolder(ticketSelectionTitleView){

  fun bind(presentableText: PresentableText){
    ticketSelectionTitleView.titleText = presentableText.title
    ticketSelectionTitleView.subTitleView = (presentableText.titleSubtext)

  }

}
