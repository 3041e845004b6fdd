/*
 * A text view for the system dialog's title and body that adds nothing of its own when
 * accessibility events are populated.
 */
package com.cynenix.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatTextView

class SystemDialogTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Returning true without calling super marks the event handled and adds none of this view's
     * text.
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        //Dont announce this try to let the internal title handle that
        return true
    }
}
