package com.cynenix.security.ticket.model

/**
 * A point on the animation's canvas.
 */
data class Point(
    val x: Float,
    val y: Float
)
