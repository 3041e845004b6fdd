package com.cynenix.security.ticket.model

/**
 * A ticket security animation as the server sends it: its layers ([ticketString]), the sprite
 * sheet they are cut from and the sprite rectangles by name ([dictionary]). Newer [version]s of a
 * [name] replace older ones.
 */
data class TicketAnimation(
    val slug: String,
    val name: String,
    val version: Int,
    val ticketString: List<TicketLayer>,
    val spriteSheet: SpriteSheet,
    val dictionary: Map<String, AnimationComponent>
)
