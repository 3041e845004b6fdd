package com.cynenix.security.ticket.model

/**
 * Where one sprite lies on the sprite sheet, in pixels.
 */
data class AnimationComponent(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
)
