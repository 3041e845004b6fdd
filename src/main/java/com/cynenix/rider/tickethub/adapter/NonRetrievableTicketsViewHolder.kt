/*
 * Styles a ticket-stack row whose tickets can no longer be retrieved: it applies the shared
 * typefaces from PossiblyRetrievableTicketsViewHolder, then colors the stack in gray tones with a
 * warning-colored alert text.
 */
package com.cynenix.rider.tickethub.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TicketStack
import com.cynenix.ui.util.UiTopLevelFunctions

class NonRetrievableTicketsViewHolder(
        private val rootView: View
) : RecyclerView.ViewHolder(rootView), PossiblyRetrievableTicketsViewHolder {

    override fun initializeTicketStack(fontProvider: FontProvider?, style: Style?) {
        val context = rootView.context
        super.initializeFonts(fontProvider, style, rootView, context)
        // Fonts are applied first in every case, and colors are set only when style, its colors
        // and the converted uiColors are all non-null. Unlike the retrievable holder, primary and
        // price both use mid gray, and the ticket alert text color is set.
        style?.colors?.let { colors->
            UiTopLevelFunctions.uiColors(colors)?.let { uiColors ->
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setPrimaryColor(uiColors.midGrayColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setDividerColor(uiColors.lightGray1Color)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setContrastColor(uiColors.whiteColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setPriceColor(uiColors.midGrayColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setTicketAlertTextColor(uiColors.warningBrightColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setDefaultTextColor(uiColors.blackColor)
            }
        }
    }
}
