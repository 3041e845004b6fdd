/*
 * Mutable holder with zero and null defaults, filled field by field. End coordinates and duration
 * are whole numbers; start coordinates and repeat may be fractional.
 */
package com.cynenix.security.ticket.model

/**
 * A layer's animation as the renderer plays it; only "move" animations carry coordinates,
 * a duration and a repeat count.
 */
class AnimationModel {
    var animationType: String? = null
    var startX: Float = 0f
    var startY: Float = 0f
    var endX: Int = 0
    var endY: Int = 0
    var duration: Int = 0
    var repeat: Float = 0f
}
