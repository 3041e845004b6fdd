/*
 * Draws the base rectangle, then a ring at its centre: a 6dp circle in iconColor is covered by a
 * 5dp circle in the fill color, which leaves a 1dp outline. The rounded edge is the right side, or
 * the left side in RTL.
 */
package com.cynenix.ui.customtoggle

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

import com.cynenix.ui.util.dpToPixels

class NegativeIndicatorDrawable(rect: RectF, context: Context) : IndicatorDrawableBase(rect, context) {

    private val outerCirclePixels: Float = dpToPixels(context.resources, 6f)
    private val innerCirclePixels: Float = dpToPixels(context.resources, 5f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.color = iconColor
        canvas.drawCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, outerCirclePixels, paint)

        paint.color = color
        canvas.drawCircle(rect.left + rect.width() / 2, rect.top + rect.height() / 2, innerCirclePixels, paint)
    }

    override fun outerEdgeX(): Float = if (isRtl) rect.left else rect.right
}
