/*
 * Draws the base rectangle, then a bar 1dp wide and 10dp tall in iconColor, centred in it. The
 * rounded edge is the left side, or the right side in RTL.
 */
package com.cynenix.ui.customtoggle

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

import com.cynenix.ui.util.dpToPixels

class PositiveIndicatorDrawable(rect: RectF, context: Context) : IndicatorDrawableBase(rect, context) {

    private val tenDp: Float = dpToPixels(context.resources, 10f)
    private val oneDp: Float = dpToPixels(context.resources, 1f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        paint.color = iconColor
        // At one pixel per dp, a 40-wide rect is inset 19.5 on each side, which leaves a 1-pixel
        // bar.
        canvas.drawRect(rect.left + (rect.width() - oneDp)/2, rect.top + (rect.height() - tenDp)/2 ,
            rect.right - (rect.width() - oneDp)/2, rect.bottom - (rect.height() - tenDp)/2,
            paint)
    }

    override fun outerEdgeX(): Float = if (isRtl) rect.right else rect.left
}
