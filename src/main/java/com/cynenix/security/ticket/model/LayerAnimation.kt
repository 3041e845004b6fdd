package com.cynenix.security.ticket.model

/**
 * How a layer moves: for type "move", from (sx, sy) to (ex, ey) over [dur] milliseconds,
 * [rpt] times.
 */
data class LayerAnimation(
    val type: String,
    val sx: Float,
    val sy: Float,
    val ex: Int,
    val ey: Int,
    val dur: Int,
    val rpt: Float
)
