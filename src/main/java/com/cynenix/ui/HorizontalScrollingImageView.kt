/*
 * Draws one resource bitmap tiled across the view's width and, while started, scrolls it by speed
 * pixels on every frame. The constructor reads the attributes, loads and downscales the bitmap,
 * and the bitmap's height then becomes the view's measured height. Each onDraw paints the tiles at
 * the current offset, then lowers the offset and asks for another frame. The loop therefore runs
 * only while draws keep requesting frames, and start, stop and setSpeed switch it on or off.
 */
package com.cynenix.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class HorizontalScrollingImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var bitmap: Bitmap? = null
    private val clipViewBounds = Rect()
    private var offset = 0f
    private var isStarted = false
    private var maxBitmapHeightInDp = 0f
    private var bitmapId: Int = 0
    private var viewHeight = 0f
    private var speed = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollingImageView, 0, 0)
        var initialState: Int
        try {
            // initialState defaults to 1, and only 0 starts scrolling at once. speed and
            // viewHeight come from getDimension, so they are in pixels.
            initialState = typedArray.getInt(R.styleable.HorizontalScrollingImageView_initialState, 1)
            speed = typedArray.getDimension(R.styleable.HorizontalScrollingImageView_speed, 0f)
            viewHeight = typedArray.getDimension(R.styleable.HorizontalScrollingImageView_viewHeight, 0f)
            bitmapId = typedArray.getResourceId(R.styleable.HorizontalScrollingImageView_src, 0)
            loadBitmap()
        } finally {
            typedArray.recycle()
        }
        if (initialState == 0) {
            start()
        }
    }

    private fun loadBitmap() {
        // viewHeight is the cap, and the field then takes the bitmap's real height for onMeasure.
        // For example, a 400x800 bitmap with viewHeight 200 scales to 100x200, and the field
        // becomes 200.
        maxBitmapHeightInDp = viewHeight
        bitmap = properlyScaledBitmap(maxBitmapHeightInDp)
        maxBitmapHeightInDp = bitmap?.height?.toFloat() ?: 0f
    }

    private fun properlyScaledBitmap(maxHeight: Float): Bitmap {
        var bitmap = BitmapFactory.decodeResource(context.resources, bitmapId)
        val width = bitmap.width
        val h = bitmap.height
        // Bitmaps no taller than the cap are returned as decoded and never upscaled; taller ones
        // keep their aspect ratio.
        if (h > maxHeight) {
            val targetHeight = maxHeight.toDouble() / h.toDouble()
            val targetWidth = width * targetHeight
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth.toInt(), maxHeight.toInt(), true)
        }
        return bitmap
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height ignores heightMeasureSpec and equals the loaded bitmap's height.
        setMeasuredDimension(width, maxBitmapHeightInDp.toInt())
    }

    override fun onDraw(canvas: Canvas?) {
        if (!isInEditMode) {
            super.onDraw(canvas)
            if (canvas != null && bitmap != null) {
                canvas.getClipBounds(clipViewBounds)

                bitmap?.let {
                    val bitmapWidth = it.width.toFloat()

                    // With width 100 and offset -250, left is -50, and tiles are drawn at -50, 50,
                    // 150 and so on until the clip width is covered. Writing left back keeps
                    // offset from growing without bound.
                    var left = offset % bitmapWidth // make left within [-bitmapWidth, 0]
                    offset = left

                    while (left < clipViewBounds.width()) {
                        canvas.drawBitmap(it, getBitmapLeft(bitmapWidth, left), 0f, null)
                        left += bitmapWidth
                    }
                }
            }
        }

        // This sits outside the edit-mode check, and reposting from onDraw is what keeps frames
        // coming; stop only clears the flag, so scrolling halts at the next draw.
        if (isStarted && speed != 0f) {
            offset -= Math.abs(speed)
            postInvalidateOnAnimation()
        }
    }

    private fun getBitmapLeft(layerWidth: Float, left: Float): Float {
        // For negative speed each tile is mirrored across the clip width, so the tiles move right
        // instead of left. For example, with clip width 300, tile width 100 and left -50, the tile
        // is drawn at 250.
        return if (speed < 0) (clipViewBounds.width() - layerWidth - left) else left
    }

    fun start() {
        if (!isStarted) {
            isStarted = true
            postInvalidateOnAnimation()
        }
    }

    fun stop() {
        if (isStarted) {
            isStarted = false
            invalidate()
        }
    }

    /**
     * Reposting matters when speed was 0, because onDraw then stops requesting frames, and a
     * started view resumes only through this call.
     */
    fun setSpeed(speed: Float) {
        this.speed = speed
        if (isStarted) {
            postInvalidateOnAnimation()
        }
    }
}
