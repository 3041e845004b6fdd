/*
 * Builds a ListPickerLayout from a form Row, filling its hint, expander, error and option colors
 * from the style's colors. The row's options become the picker options, and each label is
 * translated through the PhraseManager. When the user selects an item, the selected option's id is
 * reported to the FormDataChangeListener together with the row.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import android.graphics.Typeface
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.ListPickerLayout
import com.cynenix.ui.ListPickerLayout.Option
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors

object RowToListPickerAdapter {
    /**
     * Builds a ListPickerLayout for the given row
     */
    fun adapt(
        context: Context,
        style: Style,
        glyphTypeface: Typeface,
        formDataChangeListener: FormDataChangeListener?,
        row: Row,
        phraseManager: PhraseManager?
    ): ListPickerLayout {
        val adaptedView = ListPickerLayout(context = context)
        val colors = uiColors(style.colors)
        // If there is no phrase for the label slug, the hint is left empty.
        adaptedView.setHintText(row.label.slug.toPhrase(phraseManager) ?: "")
        adaptedView.setHintColor(colors.midGrayColor)

        adaptedView.setExpanderTextColor(colors.primaryColor)
        adaptedView.setExpanderText(IconType.CHEVRON_MD.defaultValue)
        adaptedView.setExpanderTypeFace(glyphTypeface)
        adaptedView.setErrorTextColor(colors.errorColor)

        adaptedView.setOptions(getOptions(row, phraseManager))
        adaptedView.setSelectedIcon(IconType.CHECKMARK_MD.defaultValue)
        adaptedView.optionColor = colors.blackColor
        adaptedView.optionGlyphs = glyphTypeface
        // This takes the raw primary color from the style rather than the uiColors-derived
        // primaryColor used for the expander.
        adaptedView.selectedGlyphColor = style.colors.primary
        // The option value reported here is the row option's id, because getOptions stores the id
        // as each Option's value.
        adaptedView.onItemSelectedListener = {
            formDataChangeListener?.onRowDataChanged(row, it.value)
        }
        adaptedView.setData(row.defaultValue)
        return adaptedView
    }

    private fun getOptions(row: Row, phraseManager: PhraseManager?): List<Option> {
        // A row with null options gives an empty list; each title falls back to an empty string,
        // and no option starts selected.
        return row.options?.map {
            Option(
                title = it.value.slug.toPhrase(phraseManager) ?: "",
                value = it.id,
                false
            )
        } ?: emptyList()
    }
}
