package com.cynenix.ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent

import kotlin.math.atan2

/**
 * Class containing a map with every SwipeDirection to its corresponding detection listener.
 * It detects swipe events from the onFling method and calculates the direction of
 * the swipe, then invoke the corresponding listener
 *
 * When a swipe is detected, return true, otherwise returns false
 */
class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
    /**
     * Holds at most one listener per direction; registering again replaces the earlier one.
     */
    private val detectionListenerMap = mutableMapOf<SwipeDirection, () -> Unit>()

    companion object {
        //Swipe origin (x1, y1) and destination (x2, y2)
        fun getDirection(x1: Float, y1: Float, x2: Float, y2: Float): SwipeDirection {
            return fromAngle(getAngle(x1, y1, x2, y2))
        }

        fun getAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
            // Screen y grows downward, so y1 - y2 makes an upward swipe positive. Adding PI moves
            // the result from [-PI, PI] to [0, 2PI].
            val rad = atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI
            // Adding 180 after the PI shift restores the usual angle in [0, 360). For a rightward
            // swipe, atan2 gives 0, the shift gives 180, and (180 + 180) % 360 = 0.
            return (rad * 180 / Math.PI + 180) % 360
        }

        fun fromAngle(angle: Double): SwipeDirection {
            // The ranges are half-open, so 45 is UP and 135 falls to LEFT, as does everything from
            // 135 to 225.
            return if (inRange(
                    angle,
                    45f,
                    135f
                )
            ) SwipeDirection.UP else if (inRange(
                    angle,
                    225f,
                    315f
                )
            ) SwipeDirection.DOWN else if (inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f)) SwipeDirection.RIGHT else SwipeDirection.LEFT
        }

        fun inRange(angle: Double, init: Float, end: Float): Boolean {
            return angle >= init && angle < end
        }
    }

    fun onSwipeDetection(
        direction: SwipeDirection,
        listener: () -> Unit
    ) {
        detectionListenerMap[direction] = listener
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Returns true only when a listener is registered for the detected direction, so unhandled
        // flings go on to other handlers.
        if (e1 != null && e2 != null) {
            val direction = getDirection(e1.x, e1.y, e2.x, e2.y)
            detectionListenerMap[direction]?.let {
                it.invoke()
                return true
            }
        }
        return false
    }
}
