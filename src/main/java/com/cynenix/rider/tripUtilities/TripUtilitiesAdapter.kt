/*
 * A RecyclerView adapter that shows a fixed list of trip-utility links. Each row gets a chevron
 * glyph, a label translated through the phrase manager, an accessibility description and a click
 * handler that passes the row's item back to the caller.
 */
package com.cynenix.rider.tripUtilities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.tripUtilities.models.TripUtilitiesDataItem
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType

class TripUtilitiesAdapter(
    val tripUtilitiesItemList: List<TripUtilitiesDataItem>,
    private val fontProvider: FontProvider,
    private val phraseManager: PhraseManager,
    private val itemClickListener: (TripUtilitiesDataItem) -> Unit
) : RecyclerView.Adapter<TripUtilitiesAdapter.ViewHolder>() {

    /**
     * The list is fixed at construction, so the count is its size.
     */
    override fun getItemCount(): Int = tripUtilitiesItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_trip_utilties_link, parent, false)
        return ViewHolder(rootView, fontProvider, phraseManager, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Recycled holders are rebound here, and bind resets every field and the listener, so no
        // earlier row's data survives.
        holder.bind(tripUtilitiesItemList[position])
    }

    class ViewHolder(
        itemView: View,
        private val fontProvider: FontProvider?,
        private val phraseManager: PhraseManager?,
        private val itemClickListener: (TripUtilitiesDataItem) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: TripUtilitiesDataItem) {
            // Applies the glyph typeface only when a provider exists; the chevron text below is
            // set either way.
            fontProvider?.let { fontProvider ->
                itemView.findViewById<TextView>(R.id.tv_glyph_arrow).typeface = fontProvider.glyphTypeface
            }
            itemView.findViewById<TextView>(R.id.tv_glyph_arrow).text = IconType.CHEVRON_MD.defaultValue

            // A null phrase becomes an empty label instead of keeping the recycled row's old text.
            itemView.findViewById<TextView>(R.id.tv_trip_utilities_link).text = item.label.slug.toPhrase(phraseManager) ?: ""
            itemView.findViewById<TextView>(R.id.tv_trip_utilities_link).contentDescription =
                item.label.accessibilitySlug?.toPhrase(phraseManager) ?: ""
            // Only the label TextView is clickable, and the listener is replaced on each bind so
            // it captures the current item.
            itemView.findViewById<TextView>(R.id.tv_trip_utilities_link).setOnClickListener {
                itemClickListener(item)
            }
        }
    }
}
