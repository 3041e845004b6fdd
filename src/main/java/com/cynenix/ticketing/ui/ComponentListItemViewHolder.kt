/*
 * Holds the inflated row view that ComponentListAdapter fills at each position.
 */
package com.cynenix.ticketing.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class ComponentListItemViewHolder(val componentListItem: View) : RecyclerView.ViewHolder(componentListItem)
