/*
 * Binds an input row. It sets the done button label from string resources, a fixed "000" hint, the
 * title and subtitle, the node's display rules and the listener for submitted values.
 */
package com.cynenix.ticketing.selection.ui.viewholder

import com.cynenix.ticketing.R
import com.cynenix.ticketing.menu.PresentableText
import com.cynenix.ticketing.model.MenuNodeDisplayRules
import com.cynenix.ticketing.selection.ui.OnInputValueSubmitted
import com.cynenix.ticketing.selection.ui.TicketSelectionInputView

class TicketSelectionInputViewHolder(val ticketSelectionInputView: TicketSelectionInputView):SelectionViewHolder(ticketSelectionInputView) {

  fun bind(presentableText: PresentableText, menuNodeDisplayRules: MenuNodeDisplayRules?, onInputValueSubmitted: OnInputValueSubmitted){
    ticketSelectionInputView.buttonText = ticketSelectionInputView.context.getString(R.string.ra_common_done)
    ticketSelectionInputView.inputTextHint = "000"
    ticketSelectionInputView.titleText = presentableText.title
    ticketSelectionInputView.subText = presentableText.titleSubtext
    // The rules may be null; assigning null still replaces any rules left from an earlier bind of
    // a recycled view.
    ticketSelectionInputView.inputDisplayRule = menuNodeDisplayRules
    ticketSelectionInputView.onInputValueListener = onInputValueSubmitted
  }
}
