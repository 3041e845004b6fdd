/*
 * Builds one RecyclerView row per key of the components map. Each row shows that key's views in a
 * TscComponentViewGroup, the key's count and its accessibility description, and reports clicks by
 * key. Row order is fixed by keyList, taken once from the map's key order when the adapter is
 * constructed.
 */
package com.cynenix.ticketing.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cynenix.ticketing.R
import com.cynenix.ui.ticketStack.TscBasicLayout

/**
 * RecyclerView adapter for component views in a list, each shown
 * with its count.
 */
internal class ComponentListAdapter(
  private val componentsMap: Map<String, List<TscBasicLayout>>,
  private val countsMap: Map<String, Int>,
  private val onItemSelectedListener: TscComponentsListView.OnItemSelectedListener?,
  private val accessibilityDescriptions: Map<String, String>,
) : RecyclerView.Adapter<ComponentListItemViewHolder>() {

  val keyList: List<String> = componentsMap.keys.toList()

  override fun onBindViewHolder(viewHolder: ComponentListItemViewHolder, position: Int) {
    val componentKeyId = keyList[position]
    // A key with no component list gets an empty group instead of failing.
    val componentViews = componentsMap[componentKeyId] ?: emptyList()
    val count = countsMap[componentKeyId]
    val accessibilityDescription = accessibilityDescriptions[componentKeyId]
    viewHolder.componentListItem.contentDescription = accessibilityDescription
    (viewHolder.componentListItem.findViewById<View>(R.id.component_group) as TscComponentViewGroup).components =
      componentViews
    viewHolder.componentListItem.findViewById<View>(R.id.component_count).apply {
      (this as TextView).text = count.toString()
    }
    // This is read back after the components setter has rebuilt the group, so the count uses the
    // first component's text color, or black when the group is empty.
    val colorToUse =
      (viewHolder.componentListItem.findViewById<View>(R.id.component_group) as TscComponentViewGroup).components.firstOrNull()?.getTscTextColor()
        ?: Color.BLACK

    viewHolder.componentListItem.findViewById<TextView>(R.id.component_count).setTextColor(colorToUse)

    // The listener was captured when the adapter was built; if it is null, the click does nothing.
    viewHolder.componentListItem.setOnClickListener { onItemSelectedListener?.onItemSelected(componentKeyId) }

    val separatorView =
      viewHolder.componentListItem.findViewById<View>(R.id.component_separator)
    // Only the last row hides its separator; with 3 keys, positions 0 and 1 show it and position 2
    // does not.
    separatorView.visibility =
      if (position < itemCount - 1) View.VISIBLE else View.GONE
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): ComponentListItemViewHolder {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    val itemView = LayoutInflater
      .from(parent.context)
      .inflate(R.layout.custom_component_with_count_list_item, parent, false)

    return ComponentListItemViewHolder(itemView)
  }

  override fun getItemCount(): Int = keyList.size
}
