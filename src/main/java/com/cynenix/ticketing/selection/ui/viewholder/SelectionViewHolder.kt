/*
 * Abstract RecyclerView holder type that each selection row holder below extends.
 */
package com.cynenix.ticketing.selection.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SelectionViewHolder(itemView:View):RecyclerView.ViewHolder(itemView)
