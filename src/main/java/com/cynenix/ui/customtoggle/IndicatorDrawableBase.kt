/*
 * Fills a rectangle with a settable color, then paints 5-pixel white circles on the top and bottom
 * ends of one vertical edge, which each subclass picks through outerEdgeX. Subclasses call
 * super.draw first and then paint their icon with the shared paint. The rect is held by reference,
 * so the owner resizes the drawing by changing it.
 */
package com.cynenix.ui.customtoggle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.cynenix.ui.util.isRTL

abstract class IndicatorDrawableBase(protected val rect: RectF, protected val context: Context) : Drawable(){

    protected val paint = Paint()
    var color = Color.GRAY
    var iconColor = Color.BLACK
    protected var isRtl: Boolean = isRTL(context.resources)

    override fun draw(canvas: Canvas) {
        paint.color = color
        canvas.drawRect(rect, paint)

        paint.color = ROUND_CORNERS_WITH_WHITE
        canvas.drawCircle(outerEdgeX(), rect.top, CORNER_RADIUS, paint)
        canvas.drawCircle(outerEdgeX(), rect.bottom, CORNER_RADIUS, paint)
    }

    abstract fun outerEdgeX(): Float

    override fun onLayoutDirectionChanged(layoutDirection: Int): Boolean {
        isRtl = isRTL(context.resources)
        // Returning true asks for a redraw, because the rounded edge moves to the other side.
        return true
    }

    override fun setAlpha(alpha: Int) {  }

    override fun setColorFilter(colorFilter: ColorFilter?) {  }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    companion object{
        private const val ROUND_CORNERS_WITH_WHITE = Color.WHITE
        private const val CORNER_RADIUS = 5.0f
    }
}
