/*
 * A card that prompts for ticket retrieval, with a count badge beside a message whose highlighted
 * phrase is drawn as clickable text. When the style yields a color set, construction colors the
 * badge and message, and also makes the row a shadowed, horizontal, clickable, focusable card with
 * side margins. Without a color set, none of that card setup runs. The caller then fills in the
 * count, message, accessibility description and click listener through the setters, and one
 * listener serves both the card and the message text.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.ClickTarget
import com.cynenix.ui.ClickableTextLayout
import com.cynenix.ui.util.CynenixCompat
import com.cynenix.ui.util.uiColors

internal class RetrieveYourTicketsCell(
    context: Context,
    style: Style?
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.custom_view_retrieve_tickets_cell, this)

        if (style != null) {
            val colorSchemeJsonObject = style.colors
            if (colorSchemeJsonObject != null) {
                val uiColors = uiColors(colorSchemeJsonObject)
                if (uiColors != null) {
                    findViewById<TextView>(R.id.tv_retrieve_tickets_cell_badge).setTextColor(uiColors.whiteColor)
                    // The badge fill is recolored only when its background is a gradient drawable.
                    // mutate gives this view its own drawable state, so setting the color does not
                    // change other views that share the same drawable resource.
                    if (findViewById<TextView>(R.id.tv_retrieve_tickets_cell_badge).background is GradientDrawable) {
                        val gradientDrawable = findViewById<TextView>(
                            R.id.tv_retrieve_tickets_cell_badge
                        ).background.mutate() as GradientDrawable
                        gradientDrawable.setColor(uiColors.primaryColor)
                    }
                    // Background, foreground ripple, clickability, orientation, minimum height and
                    // margins are all set inside the color branch, so each of them depends on the
                    // style resolving to colors.
                    setBackgroundResource(R.drawable.ticket_stack_shadow)
                    CynenixCompat.setForegroundIfPossible(this, context, R.drawable.selectable_item_background)
                    isClickable = true
                    isFocusable = true
                    orientation = HORIZONTAL
                    minimumHeight = resources.getDimensionPixelSize(R.dimen.form_field_with_shadow_height)
                    // Only horizontal side margins are set, sized for a shadowed element; top and
                    // bottom are zero.
                    layoutParams =
                        (layoutParams as LayoutParams? ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).also { params ->
                            val horizontalMargins =
                                resources.getDimensionPixelSize(R.dimen.side_margins_shadow_element)
                            params.setMargins(
                                horizontalMargins,
                                0,
                                horizontalMargins,
                                0
                            )
                        }
                    // This check runs against the shadow background set just above. The white fill
                    // is applied only if that resource yields a gradient drawable.
                    if (background is GradientDrawable) {
                        val gradientDrawable: GradientDrawable = background.mutate() as GradientDrawable
                        gradientDrawable.setColor(uiColors.whiteColor)
                    }

                    findViewById<ClickableTextLayout>(R.id.tv_retrieve_tickets_text)
                        .setMessageColor(uiColors.blackColor)
                    findViewById<ClickableTextLayout>(R.id.tv_retrieve_tickets_text)
                        .setClickableMessageColor(uiColors.primaryColor)
                }
            }
        }
    }

    fun setRetrieveTicketsCount(count: String) {
        findViewById<TextView>(R.id.tv_retrieve_tickets_cell_badge).text = count
    }

    /**
     * Builds one click target whose two fields are both the highlighted text. It passes that
     * target in a one-element list, with a null third argument, to the message layout.
     */
    fun setMessageText(displayText: String, highlightedText: String) {
        val clickTarget = ClickTarget(
            highlightedText,
            highlightedText
        )
        findViewById<ClickableTextLayout>(R.id.tv_retrieve_tickets_text)
            .setMessage(displayText, listOf(clickTarget), null)
    }

    /**
     * The same listener is set on the card and also registered as the message layout's whole-view
     * listener, so taps on the text go to the same handler as taps elsewhere on the card.
     */
    fun setOnRetrieveClickListener(clickListener: OnClickListener) {
        this.setOnClickListener(clickListener)
        findViewById<ClickableTextLayout>(R.id.tv_retrieve_tickets_text).setOnWholeViewClickListener(clickListener)
    }

    /**
     * The description is set on the badge and joins the count and text with a space; for example
     * "3" and "tickets" give "3 tickets".
     */
    fun setRetrieveTicketsContentDescription(count: String, displayText: String) {
        findViewById<TextView>(R.id.tv_retrieve_tickets_cell_badge).contentDescription =
            "$count $displayText"
    }
}
