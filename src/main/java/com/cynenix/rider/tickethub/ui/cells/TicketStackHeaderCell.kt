/*
 * A header showing a title and a ticket count inside a bordered counter. With a style that yields
 * a color set, the title and count are colored black and the counter's gradient background gets a
 * light-gray stroke of the configured width. The setters fill in the title, the count and a spoken
 * description later. The description setter takes the shown strings plus two string resource ids.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.util.uiColors

internal class TicketStackHeaderCell
@JvmOverloads constructor(
    context: Context,
    style: Style? = null
) : RelativeLayout(context) {

    init {
        inflate(context, R.layout.custom_view_ticket_stack_header_cell, this)

        if (style != null) {
            val colorSchemeJsonObject = style.colors
            if (colorSchemeJsonObject != null) {
                val uiColors = uiColors(colorSchemeJsonObject)

                if (uiColors != null) {
                    findViewById<TextView>(R.id.tv_stored_tickets_header).setTextColor(uiColors.blackColor)
                    val ticketCountCounter = findViewById<TextView>(R.id.tv_stored_tickets_counter)
                    val ticketCountGradientDrawable = ticketCountCounter.background as GradientDrawable
                    // The dimension is converted to whole pixels and used as the stroke width,
                    // paired with the light-gray color.
                    val ticketCountBorderStroke =
                        resources.getDimensionPixelSize(R.dimen.ticket_count_border_stroke_size)
                    ticketCountGradientDrawable.setStroke(ticketCountBorderStroke, uiColors.lightGray1Color)

                    findViewById<TextView>(R.id.tv_stored_tickets_counter).setTextColor(uiColors.blackColor)
                }
            }
        }
    }

    fun setHeaderTitle(title: String) {
        findViewById<TextView>(R.id.tv_stored_tickets_header).text = title
    }

    fun setTicketCount(countDisplay: String) {
        findViewById<TextView>(R.id.tv_stored_tickets_counter).text = countDisplay
    }

    // The description goes on the header container, not on the text views. The singular or plural
    // noun is chosen by comparing the count string with "1". For example, "1" and "Stored" give "1
    // <singular> Stored", while "0" or "12" pick the plural resource. Any other spelling, such as
    // "01", also counts as plural because the comparison is on text, not on number.
    fun setTicketHeaderDescription(
        title: String,
        countDisplay: String,
        pluralTicketResId: Int,
        singularTicketResId: Int
    ) {
        if (countDisplay == "1") {
            findViewById<LinearLayout>(R.id.ticket_state_header).contentDescription = "$countDisplay ${context.getString(singularTicketResId)} $title"
        } else {
            findViewById<LinearLayout>(R.id.ticket_state_header).contentDescription = "$countDisplay ${context.getString(pluralTicketResId)} $title"
        }
    }
}
