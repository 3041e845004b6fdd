/*
 * Placement, image and colours are fixed at construction. dup and animationData are extras set
 * afterwards and stay null when a layer has none.
 */
package com.cynenix.security.ticket.model

/**
 * A layer ready to draw: the sprite [image] placed at [renderPoint], its colours with the lights
 * off and on, an optional rotation, an optional duplicate at [dup], and its animation.
 */
class Layer(
    val image: String,
    val renderPoint: Point,
    val lightsOffColor: Int,
    val lightsOnColor: Int,
    val rotation: Float?
) {
    var dup: Point? = null
    var animationData: AnimationModel? = null
}
