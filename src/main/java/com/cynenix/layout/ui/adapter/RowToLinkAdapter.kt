/*
 * Builds a centred ClickableTextLayout for a Row whose label contains clickable parts. Each
 * clickable label becomes a ClickTarget, and a tap is forwarded to the FormDataChangeListener as a
 * deep-link request carrying the target's copy and destination. The Row is kept in the view's tag.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.R
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.ClickTarget
import com.cynenix.ui.ClickableTextLayout
import com.cynenix.ui.OnClickTargetClickedListener
import com.cynenix.ui.util.uiColors

/**
 * This is a top-level function, not a member of an object, so callers refer to it by the
 * package-level name adapt.
 */
fun adapt(
    context: Context,
    style: Style,
        dataChangedListener: FormDataChangeListener?,
        row: Row,
        phraseManager: PhraseManager
): ClickableTextLayout {
    val retval = ClickableTextLayout(context)
    val colors = uiColors(style.colors)
    retval.setMessageColor(colors.midGrayColor)
    retval.setClickableMessageColor(colors.primaryColor)

    retval.tag = row
    val layoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT)

    // The dimension resource is truncated to whole pixels by toInt().
    layoutParams.topMargin = context.resources.getDimension(R.dimen.link_adapter_top_margin).toInt()
    retval.layoutParams = layoutParams
    retval.gravity = Gravity.CENTER_HORIZONTAL
    retval.setMessageTextGravity(Gravity.CENTER_HORIZONTAL)
    
    // If the row has no clickableLabels, targets stays null and is passed to setMessage as null.
    val targets = row.clickableLabels?.map {
        ClickTarget(it.label.slug.toPhrase(phraseManager) ?: "", it.target)
    }
    
    retval.setMessage(row.label.slug.toPhrase(phraseManager) ?: "",
                      targets,
                      object : OnClickTargetClickedListener {
                          override fun onClick(clickTarget: ClickTarget) {
                              // With no listener, taps are silently ignored.
                              dataChangedListener?.onDeepLinkRequested(clickTarget.copy, clickTarget.target)
                          }
                      })

    return retval
}
