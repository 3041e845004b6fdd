/*
 * Builds an empty typesettable cell by inflating custom_view_tsc_empty_cell into the basic layout
 * at construction. It gives the orientation flag, index and containing view its own backing
 * fields, which start at the same defaults.
 */
package com.cynenix.ui.ticketStack

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.cynenix.ui.R

/**
 * Empty cell which can be typeset.
 */
class TscTextViewCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TscBasicLayout(context, attrs, defStyleAttr) {

    override var isOrientedRight: Boolean = false

    override var indexInContainer: Int = -1

    override lateinit var containingView: ViewGroup

    init {
        LinearLayout.inflate(context, R.layout.custom_view_tsc_empty_cell, this)
    }
}
