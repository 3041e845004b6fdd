/*
 * Accessibility and feedback helpers. The list overload turns string resource ids into one text
 * and hands it to the string overload. That overload sends a TYPE_ANNOUNCEMENT event through the
 * view's parent, only when the AccessibilityManager reports that it is enabled. The other helpers
 * set a content description with clickability, and trigger a short vibration through
 * CynenixCompat.
 */
package com.cynenix.ui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.cynenix.ui.util.CynenixCompat

object TopLevelFunctions {

    const val VOICE_PAUSE = "."
    /**
     * A negative sentinel placed in the phrase list; it is replaced by VOICE_PAUSE instead of
     * being looked up as a resource.
     */
    const val PAUSE_FAKE_RESOURCE_ID = -2
    const val NO_OP_ACTIVITY_RESULT_CODE = 0

    private const val VIBRATE_DURATION_IN_MS = 10L

    @JvmStatic
    fun performAccessibilityAnnouncementIfEnabled(
        accessibilityText: String?,
        view: View?,
        context: Context?
    ) {
        // Does nothing when context is null or accessibility is off.
        if (context != null && accessibilityEnabled(context)) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.contentDescription = accessibilityText
            event.setSource(view)
            // When view is null or has no parent, the event is built but never sent.
            view?.parent?.requestSendAccessibilityEvent(
                view,
                event
            )
        }
    }

    fun performAccessibilityAnnouncementIfEnabled(
        accessibilityPhrases: List<Int>,
        view: View?,
        context: Context?,
        optionalFinalPhrase: String? = null) {

        context?.run {
            // Example: phrases [R.string.x, -2] with final phrase "done" become "<text of x> .
            // done", joined by single spaces.
            val accessibilityText = accessibilityPhrases.map {
                if (it == PAUSE_FAKE_RESOURCE_ID) {
                    VOICE_PAUSE
                } else {
                    context.getString(it)
                }
            }.plus(optionalFinalPhrase?.let { listOf(it) } ?: listOf()).joinToString(" ")

            performAccessibilityAnnouncementIfEnabled(accessibilityText, view, context)
        }
    }

    fun accessibilityEnabled(context: Context): Boolean {
        // A missing or unexpected service makes the safe cast give null, which counts as disabled.
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled ?: false
    }

    fun toggleContentDescription(view: View, contentDescription: String?, clickable: Boolean) {
        view.contentDescription = contentDescription
        view.isClickable = clickable
    }

    /**
     * Vibrates for VIBRATE_DURATION_IN_MS, which is 10 ms.
     */
    fun hapticEvent(context: Context) {
        CynenixCompat.vibrate(context, VIBRATE_DURATION_IN_MS)
    }
}
