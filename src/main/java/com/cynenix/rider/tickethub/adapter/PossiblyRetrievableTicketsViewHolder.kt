/*
 * Shared contract for the two ticket-stack row holders: the adapter calls initializeTicketStack on
 * either one, and each implementation begins by calling initializeFonts before setting its own
 * colors.
 */
package com.cynenix.rider.tickethub.adapter

import android.content.Context
import android.view.View
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.ticketStack.TicketStack

interface PossiblyRetrievableTicketsViewHolder {

    fun initializeTicketStack(fontProvider: FontProvider?, style: Style?)

    /**
     * Sets the glyph, default, bold and italic typefaces on the row's ticket_stack_cell; with a
     * null fontProvider nothing is set.
     */
    fun initializeFonts(fontProvider: FontProvider?, style: Style?, itemView: View, context: Context) {
        fontProvider?.let {
            itemView.findViewById<TicketStack>(R.id.ticket_stack_cell).setGlyphTypeface(it.glyphTypeface)
            itemView.findViewById<TicketStack>(R.id.ticket_stack_cell).setDefaultTypeface(it.default())
            itemView.findViewById<TicketStack>(R.id.ticket_stack_cell).setBoldTypeface(it.boldTypeface)
            itemView.findViewById<TicketStack>(R.id.ticket_stack_cell).setItalicTypeface(it.lightItalicTypeface)
        }
    }

}
