/*
 * Interface through which TicketStack pushes its glyph typeface onto the children that draw
 * glyphs.
 */
package com.cynenix.ui.ticketStack

import android.graphics.Typeface

/**
 * A ticket-stack component that draws glyphs and takes the glyph font; returns itself for
 * chaining.
 */
interface TscGlyphComponent<T> {
    fun setGlyphTypeface(typeface: Typeface): T
}
