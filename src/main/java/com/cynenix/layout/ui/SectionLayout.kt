/*
 * SectionLayout renders one configured form section as a vertical stack: a title inflated from a
 * layout resource, followed by one child view per row built by an adapter chosen from the row's
 * type string. The font provider, phrase manager and row overrides repository must be set before
 * notifyDataSetChanged runs, because they are lateinit. The data-change listener and focus handler
 * must also be set before that call, since they are passed to the adapters as each row is built.
 * Later calls find row views by the Row stored in their tag and push validation results, hint
 * states, password clearing or error bounces to them.
 */
package com.cynenix.layout.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Section
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.R
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.ui.adapter.RowToAddEditAdapter
import com.cynenix.layout.ui.adapter.RowToAgreementCheckAdapter
import com.cynenix.layout.ui.adapter.RowToEditTextAdapter
import com.cynenix.layout.ui.adapter.RowToInfoTextAdapter
import com.cynenix.layout.ui.adapter.adapt
import com.cynenix.layout.ui.adapter.RowToListPickerAdapter
import com.cynenix.layout.ui.adapter.adaptDatePicker
import com.cynenix.layout.ui.adapter.adaptNativePicker
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.AgreementCheckLayout
import com.cynenix.ui.FormTextView
import com.cynenix.ui.HintAware
import com.cynenix.ui.HintState
import com.cynenix.ui.HorizontalTextInputLayout
import com.cynenix.ui.ValidationAware
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.uiColors

import kotlinx.android.synthetic.main.view_section_layout.view.tv_section_title

import timber.log.Timber

internal class SectionLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Set at the end of notifyDataSetChanged and read by shouldHideTopViewGradientSeparator; false
   * until the first build.
   */
  private var isTopItemFormTextView: Boolean = false

  /**
   * Reading any of these three lateinit fields before its setter has run throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var fontProvider: FontProvider
  private lateinit var phraseManager: PhraseManager
  private lateinit var rowOverridesRepository: RowOverridesRepository

  /**
   * Adapters receive whatever value this field holds at build time, so setting a new listener
   * afterwards does not reach views that were already built.
   */
  private var dataChangedListener: FormDataChangeListener? = null
  private var focusChangeHandler: HorizontalTextInputLayout.OnFocusChangeHandler? = null

  init {
    // Inflating into this layout makes the title view child 0, ahead of every row view.
    View.inflate(context, R.layout.view_section_layout, this)
    orientation = VERTICAL
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
  }

  /**
   * Row views are appended after the existing children, and nothing is removed first.
   */
  fun notifyDataSetChanged(section: Section, style: Style) {
    val fontTypeface = fontProvider.getGlyphTypeface()

    val titleSlug = section.title?.slug
    val titleText = titleSlug?.toPhrase(phraseManager)

    // The title is shown only when the slug resolves to a non-empty phrase; a missing title, an
    // unresolved slug or an empty phrase all hide it with GONE.
    if (titleText != null && titleText.isNotEmpty()) {
      val textColor = style.colors.uiColors().midGrayColor
      tv_section_title.setTextColor(textColor)

      tv_section_title.visibility = View.VISIBLE
      tv_section_title.text = titleText
    } else {
      tv_section_title.visibility = View.GONE
    }

    section.rows.forEach { row ->
      val rowOverride = rowOverridesRepository.getRowOverride(row)
      // The match is exact and case-sensitive. Both "edit_text" and "password" go through
      // RowToEditTextAdapter, but only password rows get the focus handler. Unknown types are
      // logged and produce no view.
      when (row.type) {
        "edit_text" -> addView(
          RowToEditTextAdapter.adapt(context, style, fontTypeface, dataChangedListener,
            row,
            null,
            phraseManager = phraseManager,
            rowOverride = rowOverride
          )
        )
        "info_text" -> addView(
          RowToInfoTextAdapter.adapt(context, style, fontTypeface, row, phraseManager)
        )
        "picker" -> {
          // For example, an inputType of "Date" or "DATE" selects the date picker, while any other
          // value, including null, selects the native picker.
          if ("date".equals(row.inputType, ignoreCase = true)) {
            addView(adaptDatePicker(context, row, style, dataChangedListener, phraseManager))
          } else {
            addView(adaptNativePicker(context, row, style, dataChangedListener, phraseManager))
          }
        }
        "tc" -> addView(
          RowToAgreementCheckAdapter.adapt(context, style, fontTypeface, dataChangedListener,
            row,
            phraseManager = phraseManager
          )
        )
        "password" -> addView(
          RowToEditTextAdapter.adapt(context, style, fontTypeface, dataChangedListener,
            row,
            focusChangeHandler,
            phraseManager,
            rowOverride = rowOverride
          )
        )
        "list" -> addView(
          RowToListPickerAdapter.adapt(context, style, fontTypeface, dataChangedListener,
            row,
            phraseManager = phraseManager)
        )
        "add_edit" -> addView(RowToAddEditAdapter.adapt(context, style, fontTypeface, dataChangedListener, row, phraseManager))
        "link" -> addView(adapt(context, style, dataChangedListener, row, phraseManager))
        else -> Timber.e("Row type %s is not supported, skipping", row.type)
      }
    }

    // The first child comes from the inflated section layout, so the first row view sits at index 1.
    isTopItemFormTextView = getChildAt(1) is FormTextView
  }

  /**
   * Reflects only the most recent notifyDataSetChanged call.
   */
  fun shouldHideTopViewGradientSeparator(): Boolean = isTopItemFormTextView

  /**
   * Children are scanned in order, and only the first ValidationAware child whose Row id matches
   * ignoring case is notified, because of the break. A failure message falls back to "Invalid"
   * when there is no label or its slug does not resolve; the accessibility text may be null.
   */
  fun notifyValidationChanged(rowId: String, copyCombo: Label?, isValid: Boolean) {
    for (i in 0 until childCount) {
      val view = getChildAt(i)
      if (view is ValidationAware && view.tag is Row && rowId.equals((view.tag as Row).id, true)) {
        if (isValid) {
          view.notifyValidationPassed()
        } else {
          view.notifyValidationFailed(copyCombo?.slug?.toPhrase(phraseManager) ?: "Invalid", copyCombo?.accessibilitySlug?.toPhrase(phraseManager))
        }
        break
      }
    }
  }

  fun setDataChangedListener(dataChangedListener: FormDataChangeListener?) {
    this.dataChangedListener = dataChangedListener
  }

  fun setFocusChangeHandler(handler: HorizontalTextInputLayout.OnFocusChangeHandler?) {
    this.focusChangeHandler = handler
  }

  /**
   * Unlike notifyValidationChanged, this scan does not stop at the first match, so every matching
   * HintAware child is updated. The returned list comes from the last match that reported changed
   * views, or is empty if none did.
   */
  fun notifyHintsChanged(rowId: String, hints: List<ValidationError>, viewBounds: Rect): List<View> {
    var hintViews: List<View> = emptyList()
    for (i in 0 until childCount) {
      val view = getChildAt(i)
      if (view is HintAware && view.tag is Row && rowId.equals((view.tag as Row).id, true)) {
        // A hint counts as satisfied when its error is not enabled; a slug that does not resolve
        // gives empty copy.
        val hintStates = hints.map { error ->
          HintState(isSatisfied = !error.enabled, copy = error.label.slug.toPhrase(phraseManager) ?: "")
        }
        val changedViews = (view as HintAware).notifyHintStateChanged(hintStates, viewBounds)
        if (changedViews.isNotEmpty()) {
          hintViews = changedViews
        }
      }
    }

    return hintViews
  }

  // Empties every password field and resets its hints to the unsatisfied state.
  fun clearPasswordFields() {
    for (i in 0 until childCount) {
      val view = getChildAt(i)
      // Password rows are matched by the type string ignoring case, and a matching view is then
      // treated as a HorizontalTextInputLayout.
      if (view.tag != null && view.tag is Row && "password".equals((view.tag as Row).type, true)) {
        (view as HorizontalTextInputLayout).setData("")
        val hintValidations = (view.tag as Row).hints

        if (hintValidations != null && hintValidations.isNotEmpty()) {
          // Labels without a hint are dropped, and every remaining hint is marked unsatisfied.
          // Null bounds are passed because no row bounds are known here.
          val hintStates = hintValidations.filter { it.hint != null }.map { v -> HintState(isSatisfied = false, copy = v.hint?.slug?.toPhrase(phraseManager) ?: "") }

          view.notifyHintStateChanged(hintStates, null)
        }
      }
    }
  }

  /**
   * Only Row-tagged children are considered. Text inputs bounce their message only when in error,
   * while every agreement layout gets the bounce call with no check made here.
   */
  fun invalidSubmissionWasAttempted() {
    for (i in 0 until childCount) {
      val view = getChildAt(i)
      if (view.tag != null && view.tag is Row) {
        if (view is HorizontalTextInputLayout) {
          if (view.isError()) {
            (view).bounceErrorMessage()
          }
        }
        if (view is AgreementCheckLayout) {
          view.bounceUncheckedAgreementMessage()
        }
      }
    }
  }

  fun setFontProvider(fontProvider: FontProvider) {
    this.fontProvider = fontProvider
  }

  fun setPhraseManager(phraseManager: PhraseManager) {
    this.phraseManager = phraseManager
  }

  fun setRowOverridesRepository(rowOverridesRepository: RowOverridesRepository) {
    this.rowOverridesRepository = rowOverridesRepository
  }
}
