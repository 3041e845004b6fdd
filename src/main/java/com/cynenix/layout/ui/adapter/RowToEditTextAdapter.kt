/*
 * Builds a configured HorizontalTextInputLayout for one form Row, taking colours from the Style,
 * text from PhraseManager, and the mask and input type from a RowOverride when one is given. The
 * Row is stored in the view's tag, and the focus and text listeners read it back from there. On
 * each edit, the FormDataChangeListener gets the current data. On focus loss, the data is
 * normalised by input type and then reported. Password rows get glyphs and validation hints, while
 * other rows get description and subdescription text.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.RowOverride
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.HintState
import com.cynenix.ui.HorizontalTextInputLayout
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors

object RowToEditTextAdapter {

    /**
     * The listener, handler and rowOverride may all be null; each related feature is skipped when
     * its argument is absent.
     */
    fun adapt(
        context: Context,
        style: Style,
        glyphs: Typeface,
        dataChangedListener: FormDataChangeListener?,
        row: Row,
        handler: HorizontalTextInputLayout.OnFocusChangeHandler?,
        phraseManager: PhraseManager,
        rowOverride: RowOverride? = null
    ): HorizontalTextInputLayout {
        val retval = HorizontalTextInputLayout(context)
        val colors = uiColors(style.colors)

        retval.setTitleColor(colors.midGrayColor)
        retval.setErrorColor(colors.errorColor)
        retval.setHintColor(colors.midGrayColor)
        retval.setEditColor(colors.blackColor)

        retval.setTitleText(row.label.slug.toPhrase(phraseManager))

        // A missing isEditable flag means the field is editable.
        retval.setIsEditingEnabled(row.isEditable ?: true)
        // The override's mask is used only when overrideMask() returns true; otherwise the row's
        // own mask applies, even if an override object is present.
        retval.setMask(if (rowOverride?.overrideMask() == true) rowOverride.mask() else row.mask)
        retval.tag = row

        // The override's input type wins over the row's type. A null or unrecognised value matches
        // no branch and leaves the layout's default input type.
        when (rowOverride?.inputType() ?: row.inputType) {
            "number" -> {
                retval.setInputType(InputType.TYPE_CLASS_NUMBER)
                // From API 26 the overload that takes a locale is used, here with a null locale;
                // both false flags mean no sign and no decimal point are accepted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    retval.setKeyListener(DigitsKeyListener.getInstance(null, false, false))
                } else {
                    retval.setKeyListener(DigitsKeyListener.getInstance(false, false))
                }
            }
            "standard_cap_sentences" -> {
                retval.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }
            "email" -> {
                retval.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            "phone" -> {
                retval.setInputType(InputType.TYPE_CLASS_PHONE)
            }
        }

        // Set initial value.
        retval.setData(row.defaultValue)

        // Focus change.
        retval.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(
                v: View,
                hasFocus: Boolean
            ) {
                // Only focus loss is handled. The Row is read back from the tag, so replacing the
                // tag with a non-Row would make this cast throw.
                if (!hasFocus) {
                    val inputType = rowOverride?.inputType() ?: (retval.tag as Row).inputType
                    postProcessInputForInputType(retval, inputType)

                    if (dataChangedListener != null) {
                        // Null data is reported as an empty string.
                        dataChangedListener.onRowFocusLost(retval.tag as Row, retval.getData() ?: "")
                    }
                }
            }
        }

        if (handler != null) {
            retval.registerFocusChangeHandler(handler)
        }

        // The watcher is attached after the initial default value is set, so filling in that
        // default does not fire onRowDataChanged.
        retval.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // This fires after every edit, with data that may be null, unlike the focus-lost
                // callback.
                dataChangedListener?.onRowDataChanged(retval.tag as Row, retval.getData())
            }
        })

        retval.setAccessibilityString(row.label.slug.toPhrase(phraseManager),
                                      row.label.accessibilitySlug?.
                                              toPhrase(phraseManager))

        // Only the row's type, not the override's input type, decides whether the field is treated
        // as a password.
        when (row.type) {
            "password" -> {
                retval.setPasswordHintSatisfiedColorCode(colors.confirmationColor)
                retval.setPasswordHintErrorColorCode(colors.errorColor)
                retval.setPasswordHintUnsatisfiedColorCode(colors.midGrayColor)

                retval.setHintHeadline(row.description?.slug?.toPhrase(phraseManager))

                retval.setPassword(true)
                retval.setPasswordShowGlyph(IconType.VISIBILITY_ON_MD.defaultValue)
                retval.setPasswordHideGlyph(IconType.VISIBILITY_OFF_MD.defaultValue)
                retval.setPasswordGlyphColor(colors.primaryColor)
                retval.setGlyphFont(glyphs)
                retval.setHintGlyph(IconType.BADGE_BACKGROUND_LG.defaultValue)

                // Backend-specified validation hints, all initially unsatisfied.
                val backendValidationHints: List<HintState> =
                        row.hints?.map { validation ->
                            val validationMessage = validation.hint?.slug?.toPhrase(phraseManager) ?: ""
                            // Every backend hint starts unsatisfied, and a hint without text
                            // becomes an empty message.
                            HintState(false, validationMessage)
                        } ?: listOf()
                // When a row has no hints, or its hints list is null, no hint state is pushed.
                if (backendValidationHints.isNotEmpty()) {
                    retval.notifyHintStateChanged(backendValidationHints, null)
                }
            }
            else -> {
                retval.setDescriptionText(row.description?.slug?.toPhrase(phraseManager))
                retval.setDescriptionColor(colors.midGrayColor)
                retval.setSubdescriptionText(row.subdescription?.slug?.toPhrase(phraseManager))
                retval.setSubdescriptionColor(colors.midGrayColor)
                retval.notifyDescriptionBodyChanged()
            }
        }

        // This is called last, after every setter above has run.
        retval.finishedAdaptingRow()

        return retval
    }

    /**
     * Email data is trimmed and phone data has unsupported digits stripped, while any other type
     * leaves the data untouched. Null data is written back as null for email and skipped for
     * phone.
     */
    fun postProcessInputForInputType(retval: HorizontalTextInputLayout, inputType: String?) {
        when (inputType) {
            "email" -> {
                retval.setData(retval.getData()?.trim()?.toString())
            }
            "phone" -> {
                retval.getData()?.let { retval.setData(HorizontalTextInputLayout.stripOutUnsupportedPhoneDigits(it)) }
            }
        }
    }
}
