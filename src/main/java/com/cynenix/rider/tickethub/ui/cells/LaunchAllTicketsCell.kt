/*
 * A tappable row showing a display text followed by a right-pointing chevron glyph. The
 * constructor inflates the layout first, and every later findViewById call relies on that. The
 * text and the click handler are supplied afterwards through the two setters. The listener is
 * attached to the row itself, so a tap anywhere on it reaches the listener.
 */
package com.cynenix.rider.tickethub.ui.cells

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors

internal class LaunchAllTicketsCell
@JvmOverloads constructor(
    context: Context,
    style: Style? = null,
    fontProvider: FontProvider? = null
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.custom_view_launch_all_tickets_cell, this)

        // Both text and chevron take the primary color only when the style, its colors object and
        // the derived color set are all non-null; otherwise the layout's own colors stay.
        if (style != null) {
            val colorSchemeJsonObject = style.colors
            if (colorSchemeJsonObject != null) {
                val uiColors = uiColors(colorSchemeJsonObject)
                if (uiColors != null) {
                    findViewById<TextView>(R.id.tv_launch_all_tickets_display_text).setTextColor(uiColors.primaryColor)
                    findViewById<TextView>(R.id.tv_glyph_chevron_right).setTextColor(uiColors.primaryColor)
                }
            }
        }
        // Without a font provider the chevron keeps whatever text and typeface the layout gives
        // it; with one, the glyph typeface and the chevron icon value are set together so the
        // character is drawn from that typeface.
        fontProvider?.let {
            findViewById<TextView>(R.id.tv_glyph_chevron_right).typeface = it.glyphTypeface
            findViewById<TextView>(R.id.tv_glyph_chevron_right).text = IconType.CHEVRON_MD.defaultValue
        }
    }

    fun setDisplayText(displayText: String) {
        findViewById<TextView>(R.id.tv_launch_all_tickets_display_text).text = displayText
    }

    fun setOnLaunchAllClickListener(clickListener: OnClickListener) {
        this.setOnClickListener(clickListener)
    }

}
