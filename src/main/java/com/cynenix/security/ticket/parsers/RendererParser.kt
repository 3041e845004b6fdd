/*
 * Turns raw ticket render data into drawing models. parseDictionary maps each named animation
 * component to a Sprite. parseComponentString drops layers without an image and builds a Layer
 * from each remaining one. Color strings that cannot be parsed fall back to white. Only the first
 * animation of a layer is read.
 */
package com.cynenix.security.ticket.parsers

import android.graphics.Color
import com.cynenix.security.ticket.model.AnimationComponent
import com.cynenix.security.ticket.model.AnimationModel
import com.cynenix.security.ticket.model.Layer
import com.cynenix.security.ticket.model.Point
import com.cynenix.security.ticket.model.Sprite
import com.cynenix.security.ticket.model.TicketLayer

object RendererParser {
    /**
     * Each key is kept in the result and also passed as the Sprite's first argument, alongside the
     * converted position and size.
     */
    fun parseDictionary(animationComponentMap: Map<String, AnimationComponent>): Map<String, Sprite> {
        return animationComponentMap.mapValues { animationComponent ->
            with(animationComponent.value) {
                Sprite(
                        animationComponent.key,
                        x.toInt(),
                        y.toInt(),
                        width.toInt(),
                        height.toInt()
                )
            }
        }
    }

    /**
     * Layers whose image string is empty are dropped before mapping, and the remaining layers keep
     * their input order.
     */
    fun parseComponentString(ticketLayers: List<TicketLayer>): List<Layer> {
        return ticketLayers
                .filter { layer -> layer.image.isNotEmpty() }
                .map(this::mapLayerDataToLayer)
    }

    /**
     * Returns null instead of throwing for any string Color.parseColor rejects, so the caller can
     * apply a default.
     */
    private fun safeParseColor(color: String): Int? {
        return try {
            Color.parseColor(color)
        } catch (t: Throwable) {
            null
        }
    }

    private fun mapLayerDataToLayer(currentTicketLayer: TicketLayer): Layer {
        // A missing or unparsable lights-off or lights-on color becomes Color.WHITE.
        val newLayer = Layer(
                currentTicketLayer.image,
                Point(currentTicketLayer.renderPointX, currentTicketLayer.renderPointY),
                currentTicketLayer.lightsOffColor?.let(this::safeParseColor) ?: Color.WHITE,
                currentTicketLayer.lightsOnColor?.let(this::safeParseColor) ?: Color.WHITE,
                currentTicketLayer.rotation
        )

        // dup is set only when both coordinates are present; a lone dupX or dupY is ignored.
        if (currentTicketLayer.dupX != null && currentTicketLayer.dupY != null) {
            newLayer.dup = Point(currentTicketLayer.dupX, currentTicketLayer.dupY)
        }

        // An AnimationModel is attached on every path, left as constructed when there are no
        // animations.
        val model = AnimationModel()
        val animation = currentTicketLayer.animations?.firstOrNull()
        animation?.apply {
            model.animationType = this.type
            // Only the move type copies coordinates, duration and repeat; any other type records
            // just the type.
            if (model.animationType == "move") {
                model.startX = sx
                model.startY = sy
                model.endX = ex
                model.endY = ey
                model.duration = dur
                model.repeat = rpt
            }
        }
        newLayer.animationData = model

        return newLayer
    }
}
