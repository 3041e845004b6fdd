/*
 * Binds the header row shown at adapter position 0, setting the text and colors of its heading and
 * body.
 */
package com.cynenix.rider.tickethub.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.ui.util.UiTopLevelFunctions

class RetrieveTicketsHeaderViewHolder(
        private val rootView: View
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Text colors change only when style, its colors and uiColors are all non-null; the heading
     * and body strings are set on every call either way.
     */
    fun initialize(style: Style?) {
        style?.colors?.let { colors->
            UiTopLevelFunctions.uiColors(colors)?.let { uiColors ->
                rootView.findViewById<TextView>(R.id.tv_retrieve_tickets_heading).setTextColor(uiColors.blackColor)
                rootView.findViewById<TextView>(R.id.tv_retrieve_tickets_body).setTextColor(uiColors.blackColor)
            }
        }

        rootView.findViewById<TextView>(R.id.tv_retrieve_tickets_heading).setText(R.string.ra_retrieve_tickets_headline)
        rootView.findViewById<TextView>(R.id.tv_retrieve_tickets_body).setText(R.string.ra_retrieve_tickets_body)

    }
}
