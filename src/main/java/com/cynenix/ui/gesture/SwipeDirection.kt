/*
 * Directions under which swipe handlers are registered with the swipe listener.
 */
package com.cynenix.ui.gesture

/**
 * The four directions a fling is sorted into by [SwipeGestureListener].
 */
enum class SwipeDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
