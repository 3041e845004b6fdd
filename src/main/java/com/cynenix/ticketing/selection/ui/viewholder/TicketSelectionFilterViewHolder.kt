/*
 * Binds a search-filter row. It fills the filter view's cancel and search glyphs and their
 * accessibility descriptions, copies the heading text, and attaches the listener that receives
 * filter changes.
 */
package com.cynenix.ticketing.selection.ui.viewholder

import com.cynenix.ticketing.R
import com.cynenix.ticketing.menu.PresentableText
import com.cynenix.ticketing.selection.ui.OnFilterChanged
import com.cynenix.ticketing.selection.ui.TicketSelectionFilterView
import com.cynenix.ui.font.IconType

class TicketSelectionFilterViewHolder(private val ticketSelectionFilterView: TicketSelectionFilterView):
  SelectionViewHolder(ticketSelectionFilterView){

  /**
   * Every property is assigned unconditionally on each call, so a recycled filter view keeps none
   * of the text, glyphs or listener from an earlier bind.
   */
  fun bind(presentableText: PresentableText, onFilterChanged: OnFilterChanged){
    // The cancel and search icons are glyph strings taken from IconType defaults, not drawables.
    ticketSelectionFilterView.cancelText = IconType.CLEAR_MD.defaultValue
    ticketSelectionFilterView.setCancelContentDescription(R.string.ra_cancel_search_button)
    ticketSelectionFilterView.glassText = IconType.SEARCH_MD.defaultValue
    ticketSelectionFilterView.setGlassContentDescription(R.string.ra_search_button)
    ticketSelectionFilterView.setFilterContentDescription(R.string.ra_ticket_buy_selection_edit_text_accessibility_label)
    ticketSelectionFilterView.titleText = presentableText.title
    ticketSelectionFilterView.subTitleText = presentableText.titleSubtext
    ticketSelectionFilterView.onFilterChangedListener = onFilterChanged
  }

}
