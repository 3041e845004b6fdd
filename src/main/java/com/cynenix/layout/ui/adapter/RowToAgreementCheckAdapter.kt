/*
 * Turns a form Row into an AgreementCheckLayout wired to the form's change listener. The glyph
 * font draws the check box, and the row's label and clickable labels are resolved through the
 * phrase manager. Link taps go to onDeepLinkRequested and later check changes go to
 * onRowDataChanged; both are skipped when the listener is null.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import android.graphics.Typeface
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.AgreementCheckLayout
import com.cynenix.ui.ClickTarget
import com.cynenix.ui.OnClickTargetClickedListener
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors

/**
 * Builds the terms-and-conditions ("tc") row of a form: a check box with the row's label, whose
 * clickable labels open their links. The row's value is "true" or "false".
 */
object RowToAgreementCheckAdapter {

    /** An empty ballot box, drawn by the glyph font, for the unchecked state. */
    private const val UNCHECKED_GLYPH = "\u2610"

    @JvmStatic
    fun adapt(
        context: Context,
        style: Style,
        glyphs: Typeface,
        dataChangedListener: FormDataChangeListener?,
        row: Row,
        phraseManager: PhraseManager
    ): AgreementCheckLayout {
        val retval = AgreementCheckLayout(context)
        // uiColors derives the palette from the style; its primary color marks the check and the
        // clickable links, and its black color is used for the message.
        val colors = uiColors(style.colors)
        // The row is kept on the tag, as the other rows do, so the section can find it by id.
        retval.tag = row

        // The box is drawn as text in this typeface, so both states need glyphs that the font has:
        // CHECKMARK_MD's default when checked, and the ballot box when unchecked.
        retval.checkTypeface = glyphs
        retval.checkGlyphColor = colors.primaryColor
        retval.clickableMessageColor = colors.primaryColor
        retval.setMessageColor(colors.blackColor)
        retval.checkedGlyph = IconType.CHECKMARK_MD.defaultValue
        retval.uncheckedGlyph = UNCHECKED_GLYPH

        // With no clickable labels, targets stays null and is passed on as null.
        val targets = row.clickableLabels?.map {
            // A slug with no phrase yields an empty string rather than null, both for each link
            // here and for the message below.
            ClickTarget(it.label.slug.toPhrase(phraseManager) ?: "", it.target)
        }
        retval.setMessage(
            row.label.slug.toPhrase(phraseManager) ?: "",
            targets,
            object : OnClickTargetClickedListener {
                override fun onClick(clickTarget: ClickTarget) {
                    // The tapped link's text becomes the title passed along with its deep link.
                    dataChangedListener?.onDeepLinkRequested(clickTarget.copy, clickTarget.target)
                }
            }
        )

        // A default of "true" starts the box checked; the listener is set afterwards so the
        // starting value is not reported as a change.
        retval.isChecked = row.defaultValue.toBoolean()
        retval.setOnCheckedChangeListener(object : AgreementCheckLayout.OnCheckedChangeListener {
            override fun onCheckChange(isChecked: Boolean) {
                // Reports the state as "true" or "false", the same strings the default is read
                // from; toBoolean ignores case, so a default of "TRUE" starts the box checked,
                // while null or "yes" starts it unchecked.
                dataChangedListener?.onRowDataChanged(row, isChecked.toString())
            }
        })

        // The caller adds the returned view to the form; this adapter keeps no reference to it.
        return retval
    }
}
