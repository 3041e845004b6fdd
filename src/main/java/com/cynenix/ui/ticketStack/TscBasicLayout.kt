/*
 * Arranges glyph views in a horizontal linear layout. Callers fill it through setViews, which
 * nests a wrapping flexbox row holding the given views. The text helpers restyle direct TextView
 * children only, so they do not reach views placed inside that flexbox. orientRight both sets the
 * orientation flag and moves content to the bottom end.
 */
package com.cynenix.ui.ticketStack

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.cynenix.ui.R

/**
 * General use linear layout for positioning gylphs
 *
 * Contains a function to set and populate an internal flexbox layout.
 */
open class TscBasicLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    TscGlyphComponent<TscBasicLayout> {

    init {
        orientation = HORIZONTAL
    }

    open var isOrientedRight: Boolean = false

    open var indexInContainer: Int = -1

    /**
     * Reading this before a caller assigns it throws UninitializedPropertyAccessException.
     */
    open lateinit var containingView: ViewGroup

    /**
     * Each call adds a new flexbox, so a second call places another wrapped row beside the first
     * instead of replacing it.
     */
    fun setViews(views: List<View>) {
        val flexBoxMarginSizeForBoxViews = context.resources.getDimensionPixelSize(R.dimen.common_layout_margin_quarter)
        val innerFlex = FlexboxLayout(context)
        innerFlex.flexDirection = FlexDirection.ROW
        innerFlex.flexWrap = FlexWrap.WRAP
        addView(innerFlex)

        views.forEachIndexed { i, view->
            val boxViewParams = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Margins fall only between neighbours. For three views with margin m, the start and
            // end margins are (0,m), (m,m) and (m,0). A single view gets 0 on both sides.
            boxViewParams.setMargins(
                    if (i == 0) {0} else {flexBoxMarginSizeForBoxViews},
                    0,
                    if (i == views.size - 1) {0} else {flexBoxMarginSizeForBoxViews},
                    0
            )
            innerFlex.addView(view, boxViewParams)
        }
    }

    override fun setGlyphTypeface(typeface: Typeface): TscBasicLayout {
        (0 until childCount).filter {
            getChildAt(it) is TextView
        }.forEach {
            (getChildAt(it) as TextView).typeface = typeface
        }
        return this
    }

    fun setTscTextColor(textColor: Int): TscBasicLayout {
        (0 until childCount).filter {
            getChildAt(it) is TextView
        }.forEach {
            (getChildAt(it) as TextView).setTextColor(textColor)
        }
        return this
    }

    /**
     * Reads the colour of the first direct TextView child. If there is no such child, first throws
     * NoSuchElementException.
     */
    fun getTscTextColor(): Int? {
        val textView = (0 until childCount).filter {
            getChildAt(it) is TextView
        }.first {
            getChildAt(it) is TextView
        }
        return (getChildAt(textView) as TextView).currentTextColor
    }

    fun orientRight() {
        isOrientedRight = true
        gravity = Gravity.END or Gravity.BOTTOM
    }
}
