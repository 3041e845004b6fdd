/*
 * Styles a ticket-stack row whose tickets can be retrieved, applying the shared typefaces and then
 * the colors from the configured style.
 */
package com.cynenix.rider.tickethub.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TicketStack
import com.cynenix.ui.util.UiTopLevelFunctions

class RetrievableTicketsViewHolder(
        private val rootView: View
) : RecyclerView.ViewHolder(rootView), PossiblyRetrievableTicketsViewHolder {

    override fun initializeTicketStack(fontProvider: FontProvider?, style: Style?) {
        val context = rootView.context
        super.initializeFonts(fontProvider, style, rootView, context)

        // Colors apply only when style, its colors and the converted uiColors are all non-null.
        // The primary color is the theme's primary and the price uses the confirmation color; no
        // ticket alert text color is set here, unlike the non-retrievable holder.
        style?.colors?.let { colors->
            UiTopLevelFunctions.uiColors(colors)?.let { uiColors ->
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setPrimaryColor(uiColors.primaryColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setDividerColor(uiColors.lightGray1Color)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setContrastColor(uiColors.whiteColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setPriceColor(uiColors.confirmationColor)
                rootView.findViewById<TicketStack>(R.id.ticket_stack_cell).setDefaultTextColor(uiColors.blackColor)
            }
        }
    }
}
