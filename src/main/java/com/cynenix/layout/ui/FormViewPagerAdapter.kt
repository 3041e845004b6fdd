/*
 * Feeds a ViewPager one ScreenLayout page per screen of the form. It keeps a per-position cache of
 * the built pages so callers can push validation, hint, password-clearing and action-button
 * changes to a page by screen index. The cache is sized with nulls in init, filled in
 * instantiateItem and read by every forwarding method. A page that has not been instantiated yet
 * stays null, so a call forwarded to it does nothing. With a null form the pager has zero pages
 * and the cache stays null.
 */
package com.cynenix.layout.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.cynenix.configuration.model.Form
import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.ui.font.FontProvider

class FormViewPagerAdapter(private val form: Form?,
                           private val fontProvider: FontProvider?,
                           private val phraseManager: PhraseManager?,
                           private val formDataChangeListener: FormDataChangeListener?,
                           private val style: Style,
                           private val rowOverridesRepository: RowOverridesRepository) : PagerAdapter() {

    /**
     * One slot per screen, indexed like pager positions; it is null when form is null, and an
     * index outside the screen count makes get or set throw.
     */
    private var screenLayoutCache: MutableList<ScreenLayout?>? = null

    init {
        form?.let {
            val size = form.screens.size
            // Pre-filled with nulls so that set(position, ...) in instantiateItem works for any
            // position in any order; an empty ArrayList with only this capacity would reject set.
            screenLayoutCache = ArrayList<ScreenLayout?>(size).also { it ->
                repeat(size) { _ -> it.add(null) }
            }
        }
    }

    override fun getCount() = form?.screens?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val screen = form?.screens?.get(position) ?:
                throw IllegalStateException("Form can't be null for instantiation of item")
        val view = ScreenLayout(container.context).apply {
            // The providers and listener are assigned before notifyDataSetChanged because that
            // call passes them on to each SectionLayout it builds.
            this.fontProvider = this@FormViewPagerAdapter.fontProvider
            this.phraseManager = this@FormViewPagerAdapter.phraseManager
            this.rowOverridesRepository = this@FormViewPagerAdapter.rowOverridesRepository
            this.setDataChangedListener(this@FormViewPagerAdapter.formDataChangeListener)
            this.notifyDataSetChanged(screen, View.OnClickListener { formDataChangeListener?.actionButtonClicked(screen.id) }, style)
        }
        container.addView(view)
        // New pages start with the action button dimmed; toggleNextButton restores it for a given
        // screen index.
        view.toggleAction(false)
        screenLayoutCache?.set(position, view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val title: CharSequence? = form?.screens?.firstOrNull()?.title?.slug?.toPhrase(phraseManager)
        return title
    }

    fun toggleFieldValidation(screenIndex: Int, rowId: String, copyCombo: Label?, isValid: Boolean) {
        screenLayoutCache?.get(screenIndex)?.notifyValidationChanged(rowId, copyCombo, isValid)
    }

    fun toggleFieldHints(screenIndex: Int, rowId: String, hints: List<ValidationError>) {
        screenLayoutCache?.get(screenIndex)?.notifyHintsChanged(rowId, hints)
    }

    fun clearSecureFields(screenIndex: Int) {
        screenLayoutCache?.get(screenIndex)?.clearPasswordFields()
    }

    fun triggerVisualIncompleteAlert(screenIndex: Int) {
        screenLayoutCache?.get(screenIndex)?.invalidSubmitWasAttempted()
    }

    /**
     * Clears all password fields if there are any
     */
    fun clearAllSecureFields() {
        screenLayoutCache?.forEach { sl -> sl?.clearPasswordFields() }
    }

    fun toggleNextButton(screenIndex: Int, enabled: Boolean) {
        screenLayoutCache?.get(screenIndex)?.toggleAction(enabled)
    }

}
