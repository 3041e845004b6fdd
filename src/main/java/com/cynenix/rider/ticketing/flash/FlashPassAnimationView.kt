/*
 * displayTicketAnimation parses the ticket string into layers and the dictionary into sprites
 * keyed by name, keeps the sheet and restarts the clock. onDraw derives each frame from the time
 * since that start. Pausing stops the frames but not the clock, so resuming jumps to where the
 * animation would be. While running is set, each draw schedules the next one. onDestroy drops the
 * layers and the sheet, after which draws return at once.
 */
package com.cynenix.rider.ticketing.flash

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.cynenix.security.ticket.model.Layer
import com.cynenix.security.ticket.model.Sprite
import com.cynenix.security.ticket.model.TicketAnimation
import com.cynenix.security.ticket.parsers.RendererParser

/**
 * Plays a ticket's security animation: each layer's sprite, cut from the sprite sheet, is drawn
 * at its point (and its duplicate point), rotated, tinted in its lights-off colour and, every other
 * second, its lights-on colour; "move" layers glide from their start to their end offset over
 * their duration, as many times as they repeat. Expired tickets are drawn in grey. The animation
 * runs between onResume and onPause, and is scaled to fit the view.
 */
class FlashPassAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var layers: List<Layer> = emptyList()
    private var sprites: Map<String, Sprite> = emptyMap()
    private var spriteSheet: Bitmap? = null
    private var running = false
    /**
     * Reset only by displayTicketAnimation. All timing, both the lights and the movement, is
     * measured from it.
     */
    private var startTime = SystemClock.uptimeMillis()
    /**
     * When set, this filter replaces the colour tint entirely, so grey tickets show no lights-on
     * or lights-off change.
     */
    private var grayScale: ColorMatrixColorFilter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val source = Rect()
    private val target = RectF()

    fun displayTicketAnimation(ticketAnimation: TicketAnimation, spriteSheet: Bitmap) {
        this.layers = RendererParser.parseComponentString(ticketAnimation.ticketString)
        this.sprites = RendererParser.parseDictionary(ticketAnimation.dictionary)
        this.spriteSheet = spriteSheet
        startTime = SystemClock.uptimeMillis()
        invalidate()
    }

    fun setGrayScale(grayScale: Boolean) {
        this.grayScale = if (grayScale) ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) else null
        invalidate()
    }

    fun onResume() {
        running = true
        invalidate()
    }

    fun onPause() {
        running = false
    }

    fun onDestroy() {
        running = false
        layers = emptyList()
        spriteSheet = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a sheet, nothing is drawn and no next frame is requested.
        val sheet = spriteSheet ?: return
        val elapsed = SystemClock.uptimeMillis() - startTime
        // The number of whole periods since the start decides the colour. At 2500 ms the period is
        // 2, which is even, so the lights are off. At 3400 ms the period is 3, so the lights are
        // on.
        val lightsOn = (elapsed / LIGHTS_PERIOD_MS) % 2 == 1L
        val scale = contentScale()
        canvas.save()
        // The whole canvas is scaled once, so layer points and sprite sizes stay in content units.
        canvas.scale(scale, scale)
        layers.forEach { layer ->
            val sprite = sprites[layer.image] ?: return@forEach
            val color = if (lightsOn) layer.lightsOnColor else layer.lightsOffColor
            paint.colorFilter = grayScale ?: PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
            val (dx, dy) = moveOffset(layer, elapsed)
            drawSprite(canvas, sheet, sprite, layer, layer.renderPoint.x + dx, layer.renderPoint.y + dy)
            layer.dup?.let { drawSprite(canvas, sheet, sprite, layer, it.x + dx, it.y + dy) }
        }
        canvas.restore()
        // Requesting the next frame only while running keeps the animation looping between
        // onResume and onPause.
        if (running) postInvalidateOnAnimation()
    }

    /** Scales the layers' canvas (the extent of all their points and sprites) to the view. */
    private fun contentScale(): Float {
        // Starting at 1 keeps an empty layer list from dividing by zero.
        var right = 1f
        var bottom = 1f
        layers.forEach { layer ->
            val sprite = sprites[layer.image] ?: return@forEach
            right = maxOf(right, layer.renderPoint.x + sprite.width, (layer.dup?.x ?: 0f) + sprite.width)
            bottom = maxOf(bottom, layer.renderPoint.y + sprite.height, (layer.dup?.y ?: 0f) + sprite.height)
        }
        // Before layout the view's size is 0, so the content is drawn unscaled.
        if (width == 0 || height == 0) return 1f
        // One factor for both axes keeps the aspect ratio. Content of 600×200 in a 300×200 view
        // gives min(0.5, 1.0) = 0.5.
        return minOf(width / right, height / bottom)
    }

    /**
     * Where a "move" layer is along its path at [elapsed]: the way from start to end over its
     * duration, restarting each round until it has repeated its count, then resting at the end.
     */
    private fun moveOffset(layer: Layer, elapsed: Long): Pair<Float, Float> {
        val animation = layer.animationData ?: return 0f to 0f
        // Non-move layers and layers with a zero or negative duration stay at offset 0, which also
        // avoids dividing by zero below.
        if (animation.animationType != MOVE || animation.duration <= 0) return 0f to 0f
        val rounds = elapsed.toFloat() / animation.duration
        // Take duration 400 and repeat 3. At 1000 ms, rounds is 2.5 and progress is 0.5. At 1300
        // ms, rounds is 3.25, so the layer rests at its end. A repeat of 0 loops forever.
        val progress = if (animation.repeat > 0 && rounds >= animation.repeat) 1f else rounds % 1f
        return (animation.startX + (animation.endX - animation.startX) * progress) to
            (animation.startY + (animation.endY - animation.startY) * progress)
    }

    private fun drawSprite(canvas: Canvas, sheet: Bitmap, sprite: Sprite, layer: Layer, x: Float, y: Float) {
        source.set(sprite.x, sprite.y, sprite.x + sprite.width, sprite.y + sprite.height)
        // The target keeps the sprite's own size, so scaling comes only from the canvas.
        target.set(x, y, x + sprite.width, y + sprite.height)
        canvas.save()
        // Rotates about the sprite's centre. The save and restore keep the rotation from reaching
        // the next sprite.
        layer.rotation?.let { canvas.rotate(it, target.centerX(), target.centerY()) }
        canvas.drawBitmap(sheet, source, target, paint)
        canvas.restore()
    }

    private companion object {
        const val MOVE = "move"
        const val LIGHTS_PERIOD_MS = 1000L
    }
}
