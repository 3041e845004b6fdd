/*
 * Holds one layer's raw render settings for a ticket, with nullable fields for optional data;
 * RendererParser maps each to a Layer.
 */
package com.cynenix.security.ticket.model

data class TicketLayer(
        val image: String,
        val renderPointX: Float,
        val renderPointY: Float,
        val opacity: Int,
        val rotation: Float?,
        val dupX: Float?,
        val dupY: Float?,
        val lightsOffColor: String?,
        val lightsOnColor: String?,
        val animations: List<LayerAnimation>?
)
