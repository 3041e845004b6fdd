package com.cynenix.rider.common.ui

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.cynenix.configuration.model.Layout
import com.cynenix.configuration.model.TicketCellComponentType
import com.cynenix.configuration.model.TicketCellLayoutElement
import com.cynenix.rider.tickethub.model.OrderLineItemViewModel
import com.cynenix.rider.ticketing.model.TicketDataLookup
import com.cynenix.ticketing.model.TicketDataModel
import com.cynenix.ui.ticketStack.TscBasicLayout
import com.cynenix.ui.ticketStack.TscTextViewCell

/*
    Defines list of brand styles that parser is aware of
*/

private const val DISPLAY_2_BRAND_STYLE = "display2"
/**
 * Style names are matched exactly as these lowercase strings in the layout configuration.
 */
private const val DISPLAY_1_BRAND_STYLE = "display1"
private const val HEADER_STYLE = "header"
private const val TITLE_BRAND_STYLE = "title"
private const val SUBHEAD_BRAND_STYLE = "subhead"
private const val BODY_BRAND_STYLE = "body"
private const val LABEL_BRAND_STYLE = "label"
private const val SUBLABEL_BRAND_STYLE = "sublabel"
private const val CAPTION_BRAND_STYLE = "caption"
private const val BUTTON_BRAND_STYLE = "button"
private const val GLYPH_BRAND_STYLE = "glyph"

/**
 * Turns a ticket layout configuration (a [Layout] grid of text and glyph cells) into the views a
 * ticket stack, the flash pass or a purchase history row shows, reading each cell's value and
 * colour through [ticketDataLookup].
 */
class TicketLayoutConfigParser(private val ticketDataLookup: TicketDataLookup) {

    /** The cells of [ticketLayout] for a ticket shown in a stack. */
    fun getTicketLayoutComponents(context: Context, ticketLayout: Layout?, ticket: TicketDataModel): List<TscBasicLayout> =
        buildComponents(context, ticketLayout?.grid.orEmpty()) { ticketDataLookup.getTicketInformation(ticket, it) }

    /**
     * The cells of [ticketLayout] for the flash pass, always in the default language (the pass is
     * shown in English to inspectors); in the multi-rider list only the first cell, the ticket's
     * title, is shown.
     */
    fun getFlashPassTicketLayoutComponents(
        context: Context,
        ticketLayout: Layout?,
        ticket: TicketDataModel,
        displayForMultipleInList: Boolean
    ): List<TscBasicLayout> {
        val grid = ticketLayout?.grid.orEmpty()
        return buildComponents(context, if (displayForMultipleInList) grid.take(1) else grid) {
            ticketDataLookup.getTicketInformation(ticket, it, true)
        }
    }

    /** The cells of [orderLayout] for one purchase history row. */
    fun getOrderHistoryLayoutComponents(
        context: Context,
        orderLayout: Layout?,
        orderLineItem: OrderLineItemViewModel
    ): List<TscBasicLayout> =
        buildComponents(context, orderLayout?.grid.orEmpty()) { ticketDataLookup.getOrderHistoryInformation(orderLineItem, it) }

    /**
     * The layout's accessibility phrase with its placeholders filled from the ticket; put into the
     * string [formatResId] when one is given. Empty without a layout or phrase.
     */
    fun getAccessibilityDescriptionForTicketLayout(
        formatResId: Int? = null,
        ticketDataModel: TicketDataModel,
        ticketLayout: Layout?
    ): String {
        val layout = ticketLayout ?: return ""
        val params = layout.accessibilityDescriptionParams.mapValues {
            ticketDataLookup.getAccessibilityDescriptionForTicket(ticketDataModel, it.value)
        }
        val description = ticketDataLookup.phraseManager.getWithParams(layout.accessibilityDescription, params) ?: ""
        return formatResId?.let { ticketDataLookup.phraseManager.getWithParams(it, description) } ?: description
    }

    private fun buildComponents(
        context: Context,
        grid: List<TicketCellLayoutElement>,
        valueOf: (TicketCellLayoutElement) -> String
    ): List<TscBasicLayout> = grid.map { element ->
        TscTextViewCell(context).apply {
            (getChildAt(0) as? TextView)?.text = valueOf(element)
            if (element.componentType == TicketCellComponentType.GLYPH) {
                setGlyphTypeface(ticketDataLookup.fontProvider.glyphTypeface)
            }
            val color = ticketDataLookup.getColor(element.color)
            if (color.isNotBlank()) {
                setTscTextColor(Color.parseColor(color))
            }
        }
    }
}
