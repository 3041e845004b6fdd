package com.cynenix.ui

import android.graphics.Rect
import android.view.View

/**
 * A form field that lists hints (for example password rules) and marks each as met or not.
 */
interface HintAware {
    /**
     * Shows [hintStates]; returns the hint views that lie outside [viewBounds] (none when it is
     * null), so the caller can scroll them into view.
     */
    fun notifyHintStateChanged(hintStates: List<HintState>, viewBounds: Rect?): List<View>
}
