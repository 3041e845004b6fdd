/*
 * The cell is built once per row with an optional style and font provider, then rebound through
 * setTicketStack. Every visual comes from the TicketStack view found in the inflated layout. A
 * TicketStackAdapter built on each bind feeds that view the item's tickets and layout. The cell
 * itself sets the colours, the count word, the unavailable state and the count animation.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.widget.LinearLayout
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.tickethub.model.TicketStackListDataItem
import com.cynenix.rider.tickethub.model.TicketStackStates
import com.cynenix.rider.tickethub.ui.TicketCountLabel
import com.cynenix.rider.ticketing.model.TicketStackAdapter
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType
import com.cynenix.ui.ticketStack.TicketStack
import com.cynenix.ui.util.uiColors

/**
 * One stack of the ticket hub: the first ticket drawn with the stack's layout, peeking edges for
 * the others and the count. Active stacks take the primary colour, stored ones the dark colour,
 * expired ones grey; unavailable ones are greyed with the reason they can't be used yet.
 */
internal class TicketStackCell
/**
 * Without a style, no colours are set and the layout keeps its own. Without a font provider, no
 * typefaces are set here and the adapter uses the item's lookup provider.
 */
@JvmOverloads constructor(
    context: Context,
    private val style: Style? = null,
    private val fontProvider: FontProvider? = null
) : LinearLayout(context) {

    private val ticketStack: TicketStack

    init {
        inflate(context, R.layout.custom_view_ticket_stack_cell, this)
        orientation = VERTICAL
        // The full margin applies left and right, but only half applies top and bottom. With a
        // margin of 16 px, neighbouring cells therefore sit 8 + 8 = 16 px apart.
        val margin = resources.getDimensionPixelSize(R.dimen.side_margins_shadow_element)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin / 2, margin, margin / 2)
        }
        ticketStack = findViewById(R.id.ticket_stack_cell)
        fontProvider?.let {
            ticketStack.setGlyphTypeface(it.glyphTypeface)
            ticketStack.setDefaultTypeface(it.default())
            ticketStack.setBoldTypeface(it.boldTypeface)
            ticketStack.setItalicTypeface(it.lightItalicTypeface)
        }
    }

    /**
     * Draws [item]; its edges animate in only on the first bind of that item.
     */
    fun setTicketStack(item: TicketStackListDataItem) {
        val tickets = item.tickets
        // A positive ticketCount wins. A ticketCount of 0 falls back to the list size, so 0 with
        // three tickets shows 3.
        val count = if (item.ticketCount > 0) item.ticketCount else tickets.size
        val colors = style?.colors?.let { uiColors(it) }
        colors?.let {
            ticketStack.setPrimaryColor(
                when (item.ticketState) {
                    TicketStackStates.ACTIVE -> it.primaryColor
                    TicketStackStates.STORED -> it.blackColor
                    TicketStackStates.UNAVAILABLE, TicketStackStates.EXPIRED -> it.midGrayColor
                }
            )
            ticketStack.setDividerColor(it.lightGray1Color)
            ticketStack.setContrastColor(it.whiteColor)
            ticketStack.setDefaultTextColor(it.blackColor)
            ticketStack.setTicketAlertTextColor(it.errorColor)
        }

        val adapter = TicketStackAdapter(
            item.ticketDataLookup,
            fontProvider ?: item.ticketDataLookup.fontProvider,
            ticketStack,
            item.ticketLayout,
            tickets
        )
        // This runs for every state to set the count word. Unavailable stacks then also get the
        // alert glyph and the adapter's reason.
        ticketStack.transitionTicketToRetrievable(TicketCountLabel.getSingularOrPluralTicketCountLabel(count))
        if (item.ticketState == TicketStackStates.UNAVAILABLE) {
            ticketStack.transitionTicketToUnavailable(
                (fontProvider ?: item.ticketDataLookup.fontProvider).glyphTypeface,
                IconType.BADGE_ALERT_MD.defaultValue,
                style?.colors,
                adapter.generateUnavailableMessage()
            )
        }
        adapter.updateExistingStack()
        // getAndSet(false) reads and clears the flag in one step, so a rebind of the same item
        // object draws the count without animating.
        ticketStack.adjustTicketCount(count, item.shouldAnimate.getAndSet(false))
    }
}
