/*
 * Span that applies a given font family to its text for measuring and drawing alike.
 */
package com.cynenix.ui.font

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val font: Typeface?) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        update(textPaint)
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        update(textPaint)
    }

    private fun update(tp: TextPaint?) {
        if (tp != null) {
            val existedTypeface = tp.typeface
            // Keeps the paint's current bold or italic style; a paint with no typeface counts as
            // normal style 0.
            val existedStyle = existedTypeface?.style ?: 0

            tp.typeface = Typeface.create(font, existedStyle)
        }
    }
}
