/*
 * Wraps a vertical RecyclerView of component rows. Each updateViewData call installs a fresh
 * ComponentListAdapter built from the given maps. The current onItemSelectedListener is handed to
 * that adapter at that moment, so set it before calling updateViewData for clicks to reach it.
 */
package com.cynenix.ticketing.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cynenix.ticketing.R
import com.cynenix.ui.ticketStack.TscBasicLayout

class TscComponentsListView : LinearLayout {

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    init()
  }

  private fun init() {
    inflate(context, R.layout.custom_tsc_componts_with_count_listview, this)
    val layoutManager = LinearLayoutManager(context, VERTICAL, false)
    findViewById<RecyclerView>(R.id.tsc_components_listview).layoutManager =
      layoutManager
  }

  fun updateViewData(
    components: Map<String, List<TscBasicLayout>>,
    counts: Map<String, Int>,
    accessibilityDescriptions: Map<String, String>,
  ) {
    findViewById<RecyclerView>(R.id.tsc_components_listview).adapter =
      ComponentListAdapter(
        components,
        counts,
        onItemSelectedListener,
        accessibilityDescriptions,
      )
  }

  interface OnItemSelectedListener {
    /**
     * Receives the components-map key of the row that was clicked.
     */
    fun onItemSelected(componentWithCountId: String)
  }

  var onItemSelectedListener: OnItemSelectedListener? = null
}
