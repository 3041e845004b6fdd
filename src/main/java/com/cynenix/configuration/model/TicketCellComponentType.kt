/*
 * Names ticket cell component kinds; fromName upper-cases its input, so "text" gives TEXT.
 */
package com.cynenix.configuration.model

enum class TicketCellComponentType {
    GLYPH,
    TEXT;

    companion object {
        fun fromName(name: String): TicketCellComponentType {
            return TicketCellComponentType.valueOf(name.toUpperCase())
        }
    }
}
