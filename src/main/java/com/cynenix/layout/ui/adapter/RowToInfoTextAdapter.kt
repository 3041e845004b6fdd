/*
 * Builds a read-only FormTextView for an informational Row, with a title, description and
 * subdescription resolved through PhraseManager and coloured from the Style. It also sets a
 * chevron glyph as expander text and stores the Row in the view's tag.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import android.graphics.Typeface
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.FormTextView
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors
import kotlin.jvm.JvmStatic

object RowToInfoTextAdapter {
    @JvmStatic
    fun adapt(
        context: Context,
        style: Style,
        glyphs: Typeface,
        row: Row,
        phraseManager: PhraseManager
    ): FormTextView {
        val retval = FormTextView(context)
        val colors = uiColors(style.colors)

        retval.setExpanderTypeFace(glyphs)
        retval.setTitleColor(colors.midGrayColor)
        retval.setDescriptionTextColor(colors.blackColor)
        retval.setExpanderTextColor(colors.primaryColor)
        // A missing phrase becomes an empty string here and in the next two setters, so the view
        // never receives null text.
        retval.setTitleText(row.label.slug.toPhrase(phraseManager) ?: "")
        retval.setDescriptionText(row.description?.slug?.toPhrase(phraseManager) ?: "")
        retval.setSubdescriptionText(row.subdescription?.slug?.
                toPhrase(phraseManager) ?: "")
        retval.setExpanderText(IconType.CHEVRON_MD.defaultValue)
        retval.tag = row

        return retval
    }
}
