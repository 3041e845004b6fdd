/*
 * Builds an AddEditRowLayout from a Row's configuration and a Style, showing either an "add" or an
 * "edit" presentation depending on whether the row has a default value. adapt sets colours, glyphs
 * and a click listener, then calls resolveLabelFormat for the label and for an optional pass/fail
 * badge. resolveLabelFormat turns each format parameter into a string according to its transform
 * rule, gathers the strings into a map keyed by paramKey, and asks the PhraseManager for the
 * parameterised phrase. Regex and date-format failures are logged and become empty strings.
 */
package com.cynenix.layout.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import com.cynenix.configuration.model.LabelFormat
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.R
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.formatDate
import com.cynenix.phrase.common.toIsoInstant
import com.cynenix.ui.AddEditRowLayout
import com.cynenix.ui.font.IconType

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeParseException

import timber.log.Timber

object RowToAddEditAdapter {

    /**
     * Used only when the matching pass or fail badge config has no colorValue of its own.
     */
    private const val DEFAULT_PASS_BADGE_COLOR = "#2CC26B"
    private const val DEFAULT_FAIL_BADGE_COLOR = "#DE1F27"

    @JvmStatic
    fun adapt(
        context: Context,
        style: Style,
        glyphs: Typeface,
        formDataChangeListener: FormDataChangeListener?,
        row: Row,
        phraseManager: PhraseManager?
    ): AddEditRowLayout {

        val view = AddEditRowLayout(context)
        view.setLabelTextColor(style.colors.black)
        view.setBadgeTextColor(style.colors.white)

        view.setGlyphTypeface(glyphs)

        view.setAddIconGlyph(IconType.ADD_MD.defaultValue)
        view.setAddIconColor(style.colors.primary)
        view.setEditIconGlyph(IconType.CHEVRON_MD.defaultValue)
        view.setEditIconColor(style.colors.primary)
        val typedValue = TypedValue()
        // The rotation angle is read from a dimen resource as a raw float through TypedValue
        // (resolving references), not written as a literal.
        context.resources.getValue(R.dimen.rotate_270_deg, typedValue, true)
        view.setEditIconRotation(typedValue.float)

        view.setRowClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View) {
                // The mode is read when the click happens, so the reported custom action matches
                // the icon currently shown; a row without addEdit config reports null.
                if (view.isEditMode()) {
                    formDataChangeListener?.onAddEditRowClicked(row.addEdit?.editMode?.customAction)
                } else {
                    formDataChangeListener?.onAddEditRowClicked(row.addEdit?.addMode?.customAction)
                }
            }
        })

        // Fallback label from the row's own slug, null without a phrase manager; it is replaced
        // below whenever addEdit config exists.
        view.labelText = phraseManager?.get(row.label.slug)

        // Hidden first so the badge only appears when a pass or fail rule fully resolves.
        view.toggleBadge(false)
        row.addEdit?.let { addEdit ->
            if (TextUtils.isEmpty(row.defaultValue)) {
                view.toggleAddIcon(true)
                view.toggleEditIcon(false)

                // resolveLabelFormat returns null without a phrase manager, so the label falls
                // back to an empty string here.
                view.labelText =
                    resolveLabelFormat(
                        row.id,
                        addEdit.addMode.labelFormat,
                        phraseManager
                    ) ?: ""
            } else {
                view.toggleAddIcon(false)
                view.toggleEditIcon(true)

                view.labelText =
                    resolveLabelFormat(
                        row.id,
                        addEdit.editMode.labelFormat,
                        phraseManager
                    ) ?: ""
            }

            // Only "pass" and "fail" show a badge; any other rule value leaves it hidden.
            addEdit.badge?.let { badge ->
                when (badge.rule.defaultValue) {
                    "pass" -> {
                        val passConfig = badge.rule.pass
                        if (passConfig == null) {
                            Timber.d(
                                "Badge rule passed, but no pass config provided for row %s",
                                row.id
                            )
                            // Leaves only the badge block, so the badge stays hidden while the row
                            // view is still returned.
                            return@let
                        }

                        view.setBadgeColor(passConfig.colorValue ?: DEFAULT_PASS_BADGE_COLOR)
                        // May be null without a phrase manager, yet the badge is still shown.
                        view.badgeText =
                            resolveLabelFormat(row.id, passConfig.labelFormat, phraseManager)
                        view.toggleBadge(true)
                    }
                    "fail" -> {
                        val failConfig = badge.rule.fail
                        if (failConfig == null) {
                            Timber.d(
                                "Badge rule failed, but no fail config provided for row %s",
                                row.id
                            )
                            return@let
                        }

                        view.setBadgeColor(failConfig.colorValue ?: DEFAULT_FAIL_BADGE_COLOR)
                        view.badgeText =
                            resolveLabelFormat(row.id, failConfig.labelFormat, phraseManager)
                        view.toggleBadge(true)
                    }
                }
            }
        }
        return view
    }

    private fun resolveLabelFormat(
        rowId: String,
        labelFormat: LabelFormat,
        phraseManager: PhraseManager?
    ): String? {
        val labelSlug = labelFormat.label.slug
        // Params fold into one mutable map; a null params list yields an empty map.
        val labelParams = labelFormat.params?.fold(mutableMapOf<String, String>()) { acc, formatParam ->
            val paramValue = when (formatParam.transformRule) {
                null -> formatParam.defaultValue ?: ""
                "regex" -> {
                    // The regex pattern itself is a phrase looked up by the transform slug.
                    val pattern = if (phraseManager != null) {
                        phraseManager.get(formatParam.transform?.slug ?: "") ?: ""
                    } else {
                        ""
                    }
                    if (pattern.isNullOrBlank()) {
                        Timber.d(
                            "Missing regex pattern %s for row %s",
                            formatParam.transform?.slug,
                            rowId
                        )
                        ""
                    } else {
                        try {
                            // Only the first match is used: pattern \d+ on "abc123def45" gives
                            // "123"; no match gives "", and an invalid pattern throws and is
                            // caught below.
                            Regex(pattern).find(formatParam.defaultValue ?: "")?.value ?: ""
                        } catch (e: Exception) {
                            Timber.e(
                                e,
                                "Failed to apply regex %s to defaultValue %s for row %s",
                                pattern,
                                formatParam.defaultValue,
                                rowId
                            )
                            ""
                        }
                    }
                }
                "date_format" -> {
                    val formatSlug = formatParam.transform?.slug ?: ""
                    val format = phraseManager?.get(formatSlug) ?: ""
                    // Parsed as an ISO instant first; on DateTimeParseException the value is
                    // retried as epoch milliseconds, and a non-numeric value ends as null.
                    val defaultValueInstant = try {
                        formatParam.defaultValue?.toIsoInstant()
                    } catch (e: DateTimeParseException) {
                        // Not an ISO instant, so try it as epoch milliseconds
                        formatParam.defaultValue?.toLongOrNull()?.let { Instant.ofEpochMilli(it) }
                    }
                    // The format is checked before the instant, so a missing format is logged even
                    // when the value is also invalid.
                    if (format.isBlank()) {
                        Timber.e(
                            "Missing date format %s for row %s",
                            formatParam.transform?.slug,
                            rowId
                        )
                        ""
                    } else if (defaultValueInstant == null) {
                        Timber.e(
                            "Invalid date instant %s for row %s",
                            formatParam.defaultValue,
                            rowId
                        )
                        ""
                    } else {
                        try {
                            // formatDate is given the slug, not the looked-up format string; that
                            // string serves only the blank check and logging.
                            formatDate(defaultValueInstant, formatSlug, phraseManager)
                        } catch (e: Exception) {
                            Timber.e(
                                e,
                                "Failed to apply date format %s to instant %s for row %s",
                                format,
                                defaultValueInstant,
                                rowId
                            )
                            ""
                        }
                    }
                }
                else -> {
                    // Unrecognised rules pass the default value through unchanged.
                    Timber.d(
                        "Unknown transformRule %s on add_edit row %s, using default value",
                        formatParam.transformRule,
                        rowId
                    )
                    formatParam.defaultValue ?: ""
                }
            } ?: ""
            // A later param with the same paramKey replaces the earlier value.
            acc[formatParam.paramKey] = paramValue
            acc
        } ?: emptyMap()
        // Null when there is no phrase manager; adapt turns a null label into an empty string.
        return phraseManager?.getWithParams(labelSlug, labelParams)
    }

}
