/*
 * Holds two builders that turn a form Row into a DatePicker or a NativePicker. Both label the
 * picker through the PhraseManager, use the platform's OK and Cancel strings, and take the style's
 * colors. Each one forwards the user's choice to the FormDataChangeListener, keyed by the row.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.DatePicker
import com.cynenix.ui.NativePicker
import com.cynenix.ui.PickerDialog

internal fun adaptDatePicker(
    context: Context,
    row: Row,
    style: Style,
    dataChangedListener: FormDataChangeListener?,
    phraseManager: PhraseManager
): DatePicker {
    // Unlike the native picker, a missing phrase falls back to the raw slug here instead of an
    // empty string.
    val displayName = row.label.slug.toPhrase(phraseManager) ?: row.label.slug
    return DatePicker(
        context = context,
        label = displayName,
        positiveButtonText = context.getString(android.R.string.ok),
        negativeButtonText = context.getString(android.R.string.cancel),
        colors = style.colors
    ).apply {
        // The selected date is sent as its toString() form, and no row default is applied to this
        // picker.
        onDateSelectedListener = {
            dataChangedListener?.onRowDataChanged(row, it.toString())
        }
    }
}

internal fun adaptNativePicker(
    context: Context,
    row: Row,
    style: Style,
    dataChangedListener: FormDataChangeListener?,
    phraseManager: PhraseManager
): NativePicker {
    return NativePicker(
        context = context,
        label = row.label.slug.toPhrase(phraseManager) ?: "",
        positiveButtonText = context.getString(android.R.string.ok),
        negativeButtonText = context.getString(android.R.string.cancel),
        colors = style.colors
    ).apply {
        // Each row option becomes a PickerOption that keeps its id and a translated label; null
        // options give an empty list.
        setPickerOptions(
            row.options?.map {
                PickerDialog.PickerOption(
                    id = it.id,
                    label = it.value.slug.toPhrase(phraseManager) ?: ""
                )
            } ?: emptyList()
        )
        // A null selection is reported as a null value for the row.
        onOptionSelected = {
            dataChangedListener?.onRowDataChanged(row, it?.id)
        }
        setData(row.defaultValue)
    }
}
