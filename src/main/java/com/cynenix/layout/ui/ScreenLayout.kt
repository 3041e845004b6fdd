/*
 * Builds one page of a form: the inflated view_screen_layout holds a subtitle, a gradient
 * separator, a scrollable section container and an action button, and notifyDataSetChanged fills
 * them from a Screen by creating one SectionLayout per section. The created sections are kept in
 * sectionCache, and the validation, hint, password and invalid-submit calls are passed on to every
 * cached section. Sections also call back through the focus-change handler methods, so both hint
 * changes and focus requests scroll through scrollOutOfViewRegionOntoScreen. fontProvider,
 * phraseManager, rowOverridesRepository and the listener must be set before notifyDataSetChanged,
 * since they are only copied into sections there.
 */
package com.cynenix.layout.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Screen
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.R
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.HorizontalTextInputLayout
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.util.UiTopLevelFunctions

/**
 * ScreenLayout.notifyDataSetChanged() inflates a given [Screen].
 * Cross Screen functionality (such as action events and such) are handled here
 */
class ScreenLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = -1)
    : FrameLayout(context, attrs, defStyle), HorizontalTextInputLayout.OnFocusChangeHandler {

    var fontProvider: FontProvider? = null
    var phraseManager: PhraseManager? = null
    var rowOverridesRepository: RowOverridesRepository? = null
    private var dataChangedListener: FormDataChangeListener? = null

    /**
     * Holds only the sections built by the latest notifyDataSetChanged, because it is cleared at
     * the start of each call.
     */
    private var sectionCache = mutableListOf<SectionLayout>()

    init {
        inflate(context, R.layout.view_screen_layout, this)
    }

    fun notifyDataSetChanged(screen: Screen, actionClickListener: View.OnClickListener, style: Style) {
        sectionCache.clear()

        val colors = UiTopLevelFunctions.uiColors(style.colors)

        var subtitle = screen.subtitle?.slug?.toPhrase(phraseManager)
        // A null or empty phrase also hides the separator, so the separator shows only under a
        // visible subtitle, unless a section hides it further down.
        if (subtitle.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_screen_subtitle).visibility = View.GONE
            findViewById<View>(R.id.view_gradient_separator).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_screen_subtitle).setTextColor(colors.blackColor)
            findViewById<TextView>(R.id.tv_screen_subtitle).text = subtitle
        }

        val button: Button = findViewById(R.id.btn_screen_action)
        // The button is shown only when the action is enabled and its type is "bottom"; a null
        // action or any other type hides it.
        if (screen.action?.isEnabled == true) {
            if (screen.action?.type == "bottom") {
                button.text = screen.action?.title?.slug?.toPhrase(phraseManager)
                button.setOnClickListener(actionClickListener)
                button.setBackgroundColor(colors.primaryColor)
                button.setTextColor(colors.whiteColor)
            } else {
                button.visibility = View.GONE
            }
        } else {
            button.visibility = View.GONE
        }

        for (section in screen.sections) {
            val sectionLayout = SectionLayout(context).apply {
                this@ScreenLayout.fontProvider?.let { this@apply.setFontProvider(it) }
                this@ScreenLayout.phraseManager?.let { this@apply.setPhraseManager(it) }
                this@ScreenLayout.rowOverridesRepository?.let { this@apply.setRowOverridesRepository(it) }
                this@apply.setDataChangedListener(this@ScreenLayout.dataChangedListener)
                this@apply.setFocusChangeHandler(this@ScreenLayout)
                this@apply.notifyDataSetChanged(section, style)
            }
            // One section asking for it is enough to hide the separator for the whole screen, and
            // this loop never shows it again.
            if (sectionLayout.shouldHideTopViewGradientSeparator()) {
                findViewById<View>(R.id.view_gradient_separator).visibility = View.GONE
            }
            sectionCache.add(sectionLayout)
            findViewById<LinearLayout>(R.id.vg_screen_container).addView(sectionLayout,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)
        }
        // A trailing blank view, one form-field height tall, leaves space after the last section.
        findViewById<LinearLayout>(R.id.vg_screen_container)
                .addView(View(context),
                        LayoutParams.MATCH_PARENT,
                        context.resources
                                .getDimensionPixelSize(R.dimen.common_ui_form_field_height))
    }

    fun notifyValidationChanged(rowId: String, copyCombo: Label?, isValid: Boolean) {
        sectionCache.forEach {
            it.notifyValidationChanged(rowId, copyCombo, isValid)
        }
    }

    fun setDataChangedListener(dataChangedListener: FormDataChangeListener?) {
        this.dataChangedListener = dataChangedListener
    }

    fun notifyHintsChanged(rowId: String, hints: List<ValidationError>) {
        // The scroll container's hit rect goes to every section, and whatever views each section
        // returns are scrolled toward, one section at a time.
        val currentBounds = Rect()
        findViewById<ScrollView>(R.id.vg_screen_scroll_container).getHitRect(currentBounds)
        sectionCache.forEach {
            scrollOutOfViewRegionOntoScreen(it.notifyHintsChanged(rowId, hints, currentBounds))
        }
    }

    /**
     * Clears all password fields if there are any.
     */
    fun clearPasswordFields() {
        sectionCache.forEach { it.clearPasswordFields() }
    }

    /**
     * Must be called when the form is tried to be submitted, but is incomplete.
     * Provides a visual cue to the user there was a problem
     */
    fun invalidSubmitWasAttempted() {
        sectionCache.forEach { it.invalidSubmissionWasAttempted() }
    }

    /**
     * Scrolls down by the bottom edge of the last listed view, in its parent's coordinates, capped
     * at the ScrollView's maxScrollAmount. For example, a bottom of 900 with a maxScrollAmount of
     * 600 scrolls by 600, and a bottom of 300 scrolls by 300. A null or empty list does nothing,
     * and the scroll is relative to the current position.
     */
    private fun scrollOutOfViewRegionOntoScreen(outOfViewHints: List<View>?) {
        if (!outOfViewHints.isNullOrEmpty()) {
            outOfViewHints.last().run {
                if (bottom > this@ScreenLayout.findViewById<ScrollView>(R.id.vg_screen_scroll_container).maxScrollAmount) {
                    this@ScreenLayout.findViewById<ScrollView>(R.id.vg_screen_scroll_container).smoothScrollBy(0, this@ScreenLayout.findViewById<ScrollView>(R.id.vg_screen_scroll_container).maxScrollAmount)
                } else {
                    this@ScreenLayout.findViewById<ScrollView>(R.id.vg_screen_scroll_container).smoothScrollBy(0, bottom)
                }
            }
        }
    }

    fun toggleAction(enabled: Boolean) {
        // Only the opacity changes (full or 40 percent); the button keeps its click listener and
        // enabled state either way.
        findViewById<Button>(R.id.btn_screen_action).alpha = if (enabled) 1F else .4F
    }

    //region Focus Change handling
    //requests from the section layouts, passed up from their rows
    override fun ensureAllViewsAreVisible(outOfViews: List<View>?) {
        // Focus requests from sections share the capped scroll used for hint changes.
        scrollOutOfViewRegionOntoScreen(outOfViews)
    }

    override fun getCurrentViewBounds(): Rect {
        // A fresh Rect is made on each call, so a section can keep or change it without affecting
        // later calls.
        val currentBounds = Rect()
        findViewById<ScrollView>(R.id.vg_screen_scroll_container).getHitRect(currentBounds)
        return currentBounds
    }
    //endregion
}
