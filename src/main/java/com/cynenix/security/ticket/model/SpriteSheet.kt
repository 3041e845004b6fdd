package com.cynenix.security.ticket.model

/**
 * The image the animation's sprites are cut from, in the three parts the server sends; they are
 * kept encrypted on the device.
 */
data class SpriteSheet(
    val prop1: String,
    val prop2: String,
    val prop3: String
)
