/*
 * Lays out components two per row, where each row is a RelativeLayout added to the
 * vg_tsc_components container and filled left then right. Setting components rebuilds everything:
 * the container is cleared, each component is detached from any earlier parent, the left/right
 * cursor is reset and components are re-added in list order. Text cells take a slot but stay
 * hidden.
 */
package com.cynenix.ticketing.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.cynenix.ticketing.R
import com.cynenix.ui.ticketStack.TicketStack
import com.cynenix.ui.ticketStack.TscBasicLayout
import com.cynenix.ui.ticketStack.TscTextViewCell
import com.cynenix.ui.util.dpToPixels

class TscComponentViewGroup : LinearLayout {

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    init()
  }

  var components: List<TscBasicLayout> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * Cursor state: the gravity says which slot the next component takes, and nextAvailableCell is
   * the row currently being filled.
   */
  private var nextAvailableCellGravity = TicketStack.Companion.AvailableCell.LEFT
  private var nextAvailableCell: RelativeLayout? = null

  private fun init() {
    inflate(context, R.layout.custom_tsc_component_viewgroup, this)
  }

  private fun removeViews() {
    findViewById<LinearLayout>(R.id.vg_tsc_components).removeAllViews()
    components.forEach { component ->
      val view = component as View
      // An Android view can have only one parent, so re-adding a still-attached component would
      // throw.
      if (view.getParent() != null) {
        (view.getParent() as ViewGroup).removeViewInLayout(view)
      }
    }
  }

  fun notifyDataSetChanged() {
    removeViews()
    nextAvailableCellGravity = TicketStack.Companion.AvailableCell.LEFT
    nextAvailableCell = null
    components.forEach {
      addComponentToNextAvailableCell(it)
    }
  }

  private fun addComponentToNextAvailableCell(cellToAdd: TscBasicLayout?) {
    // A null entry is replaced by a fresh TscTextViewCell so it still occupies its slot.
    val nextCell: TscBasicLayout = cellToAdd ?: TscTextViewCell(this.context)
    // This must run before getNextAvailableCell, which flips the gravity for the following
    // component.
    if (nextAvailableCellGravity == TicketStack.Companion.AvailableCell.RIGHT) {
      nextCell.orientRight()
    }
    val availableCell = getNextAvailableCell()
    nextCell.containingView = availableCell
    // The index is the child count before adding, so 0 for a left slot and 1 for a right slot.
    nextCell.indexInContainer = availableCell.childCount
    availableCell.addView(nextCell as View)
    if (nextCell is TscTextViewCell) {
      (nextCell as View).visibility = GONE
    } else {
      nextCell.setVisibility(VISIBLE)
    }
  }

  private fun getNextAvailableCell(): ViewGroup {
    // Starting a new row gives the previous row 8dp top and bottom padding, so the final row is
    // never padded; with three components, the first row is padded when the third is placed.
    nextAvailableCell?.let {
      if (nextAvailableCellGravity == TicketStack.Companion.AvailableCell.LEFT) {
        val paddingPx =
          dpToPixels(
            context.resources,
            8f
          ).toInt()
        it.setPadding(0, paddingPx, 0, paddingPx)
      }
    }
    if (nextAvailableCellGravity == TicketStack.Companion.AvailableCell.LEFT) {
      nextAvailableCell = RelativeLayout(context)
      findViewById<LinearLayout>(R.id.vg_tsc_components).addView(nextAvailableCell)
      nextAvailableCellGravity = TicketStack.Companion.AvailableCell.RIGHT
    } else {
      nextAvailableCellGravity = TicketStack.Companion.AvailableCell.LEFT
    }
    return nextAvailableCell ?: RelativeLayout(this.context)
  }

  fun updateAllComponentsTextColor(textColor: Int) {
    // Walks two levels, each direct child and then its children, and recolors only the
    // TscBasicLayout cells.
    for (viewCell in 0 until getChildCount()) {
      val cellContainer = getChildAt(viewCell) as ViewGroup
      for (componentIndex in 0 until cellContainer.childCount) {
        val cellView = cellContainer.getChildAt(componentIndex)
        if (cellView is TscBasicLayout) {
          cellView.setTscTextColor(textColor)
        }
      }
    }
  }
}
