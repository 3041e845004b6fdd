/*
 * Hosts a multi-screen form in a ViewPager and relays events between its views and a presenter.
 * onCreate injects dependencies, sets the data-bound layout and toolbar, then takes a form id from
 * the intent or saved state and hands it to the presenter. loadForm, a FormView callback, builds a
 * FormViewPagerAdapter wired to formDataChangeListener, through which user input reaches the
 * presenter. The presenter drives the screen back through FormView methods such as showScreen,
 * toggleFieldValidation and toggleNextButton, most of which act on the page at
 * vp_form.currentItem. Adapter calls made before loadForm do nothing because the adapter is still
 * null.
 */
package com.cynenix.rider.form.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager

import com.cynenix.configuration.model.Form
import com.cynenix.configuration.model.Label
import com.cynenix.configuration.model.Row
import com.cynenix.configuration.model.Style
import com.cynenix.configuration.model.ValidationError
import com.cynenix.layout.FormDataChangeListener
import com.cynenix.layout.FormView
import com.cynenix.layout.ui.FormViewPagerAdapter
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.webview.WebViewActivity
import com.cynenix.ui.dialog.displayLoadingView

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_full_screen_form_activity.*

import timber.log.Timber

/**
 * The activity is its own FormView, and subclasses fix the concrete presenter type P.
 */
abstract class FullScreenFormActivity<P : FullScreenFormPresenter> : CynenixBaseActivity<FormView, P>(), FormView {

    /**
     * Set in onCreate; applyStyle dereferences it with !!, so it must not run before onCreate.
     */
    private var viewDataBinding: ViewDataBinding? = null
    /**
     * Null until loadForm runs, and every use goes through ?. so those calls are skipped until
     * then.
     */
    private var pagerAdapter: FormViewPagerAdapter? = null
    /**
     * The last style from applyStyle; while null, the banner text colour is left as the layout
     * sets it.
     */
    internal var style: Style? = null
    private var activityResultInt = 1

    private var defaultValues: Map<String, String> = hashMapOf("firstName" to "Bobby")

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_form_activity)
        setSupportActionBar(mt_toolbar)
        // The intent extra wins, and saved state is read only when the intent has no id. With no
        // id at all, setForm is never called and no form loads.
        var formId = getFormIdFromArguments(savedInstanceState)
        if (formId != null) {
            presenter.setForm(formId)
        }
        displayInitialMessageIfExists()
    }

    private fun getFormIdFromArguments(savedInstanceState: Bundle?): String? {
        var formId: String? = null
        if (intent != null) {
            formId = intent.getStringExtra(ARGS_FORM_ID)
        }
        if (savedInstanceState != null && formId == null) {
            formId = savedInstanceState.getString(ARGS_FORM_ID)
        }
        Timber.d("Found form id %s", formId)
        return formId
    }

    private fun displayInitialMessageIfExists() {
        if (intent != null) {
            val confirmationMessage = intent.getStringExtra(ARGS_CONFIRMATION_MESSAGE)
            // A null or empty message shows no banner.
            if (!confirmationMessage.isNullOrEmpty()) {
                showSuccessBanner(confirmationMessage)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Secure fields on every page are wiped each time the activity returns to the foreground.
        pagerAdapter?.clearAllSecureFields()
    }

    override fun loadForm(form: Form, style: Style) {
        Timber.d("Loading form %s", form)
        setNavigationTitle(0, form)
        // Retains every screen offscreen, so 4 screens give a limit of 4 and no page is destroyed
        // while paging back and forth.
        vp_form.offscreenPageLimit = form.screens.size
        pagerAdapter =
                FormViewPagerAdapter(
                form,
                fontProvider,
                phraseManager,
                formDataChangeListener,
                style,
                rowOverridesRepository)
        vp_form.adapter = pagerAdapter
        // The title is updated on every scroll callback as well as on selection, so it follows the
        // page position during a swipe.
        vp_form.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // TODO - pass this into fragment to control if user should be able to tap next?
                setNavigationTitle(position, form)
            }

            override fun onPageSelected(position: Int) {
                setNavigationTitle(position, form)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mt_toolbar.onActionSelectedListener = (object : View.OnClickListener {
            override fun onClick(view: View) {
                // The toolbar action reports the id of the screen currently shown.
                formDataChangeListener.actionButtonClicked(form.screens[vp_form.currentItem].id)
            }
        })
    }

    override fun showToolbarAction(shouldDisplayInActionBar: Boolean) {
        mt_toolbar.showActionButton = shouldDisplayInActionBar
    }

    /**
     * Apply page navigation title from the screen's title label, or clear it if the screen has none
     * @param position The zero-indexed screen position
     * @param form The original form
     */
    private fun setNavigationTitle(position: Int, form: Form) {
        mt_toolbar.title = form.screens[position].title?.slug?.toPhrase(phraseManager)
    }

    override fun toggleFieldValidation(rowId: String, label: Label?, isValid: Boolean) {
        // Ensure this is applied to the right page's adapter
        pagerAdapter?.toggleFieldValidation(vp_form.currentItem, rowId, label, isValid)
    }

    /**
     * As with validation, hints go to the current page's adapter entry rather than to a page found
     * from rowId.
     */
    override fun toggleFieldHints(rowId: String, enabledValidations: List<ValidationError>) {
        pagerAdapter?.toggleFieldHints(vp_form.currentItem, rowId, enabledValidations)
    }

    override fun invalidSubmissionAttemptedForPage(index: Int) {
        // Tell adapter to treat this as an invalid attempt and alert user
        pagerAdapter?.triggerVisualIncompleteAlert(index)
    }

    /**
     * Secure fields on the target page are cleared before the animated scroll to it.
     */
    override fun showScreen(index: Int, formData: Map<String, String>) {
        pagerAdapter?.clearSecureFields(index)
        vp_form.setCurrentItem(index, true)
    }

    override fun applyStyle(style: Style) {
        this.style = style
        // executePendingBindings applies the new style at once instead of on the next frame.
        viewDataBinding!!.setVariable(BR.style, style)
        viewDataBinding!!.executePendingBindings()
    }

    override fun onFormComplete() {
        // Return a successful activity result
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Finishing without setResult leaves the result at its default, RESULT_CANCELED, unless it was
     * set earlier.
     */
    override fun goBackToPrevious() {
        finish()
    }

    override fun toggleNextButton(screenIndex: Int, isValid: Boolean) {
        // In the toolbar the action is only dimmed by alpha, not disabled; without a toolbar
        // action, the page's own next button is toggled instead.
        if (mt_toolbar.showActionButton) {
            mt_toolbar.simulateActionButtonEnabledWithAlpha(isValid)
        } else {
            pagerAdapter?.toggleNextButton(screenIndex, isValid)
        }
    }

    override fun navigateToViewLink(title: String, url: String) {
        startActivity(WebViewActivity.buildIntent(this,
                title,
                url))
    }

    companion object {

        const val ARGS_FORM_ID = ".FullScreenForm.formId"
        private const val ARGS_CONFIRMATION_MESSAGE = ".FullScreenForm.initialConfirmationMsg"

        /**
         * Builds an Intent for launching a Full Screen Form activity
         */
        fun buildIntent(context: Context?, formId: String, targetActivityClass: Class<*>,
                        initialConfirmationMessage: String? = null): Intent {
            // The form id is always set, but the confirmation extra only when given, so
            // displayInitialMessageIfExists reads null otherwise.
            val intent = Intent(context, targetActivityClass)
            intent.putExtra(ARGS_FORM_ID, formId)

            if (initialConfirmationMessage != null) {
                intent.putExtra(ARGS_CONFIRMATION_MESSAGE, initialConfirmationMessage)
            }

            return intent
        }
    }

    /**
     * super.onBackPressed is not called, so back alone never finishes the activity; that happens
     * only through goBackToPrevious or onFormComplete.
     */
    override fun onBackPressed() {
        // Let presenter decide how to handle back pressed
        presenter.onBackPressed()
    }

    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    override fun showGlobalError(message: String?) {
        // A null message is ignored, and the error colour applies only once a style is known.
        if(message != null) {
            if(style != null) {
                b_message_banner.setTextColor(style!!.colors.error)
            }

            b_message_banner.text = message
            b_message_banner.animateIn()
        }
    }

    override fun showGlobalError(resId: Int) {
        showGlobalError(getString(resId))
    }

    /**
     * Uses the same banner as showGlobalError, and only the text colour differs.
     */
    override fun showSuccessBanner(message: String) {
        if(style != null) {
            b_message_banner.setTextColor(style!!.colors.confirmation)
        }

        b_message_banner.text = message
        b_message_banner.animateIn()
    }

    /**
     * Default form change listener handles callbacks from form interactions
     */
    private val formDataChangeListener = object : FormDataChangeListener {
        // Always sends a new empty HashMap as the form data with the screen id.
        override fun actionButtonClicked(screenId: String) {
            presenter.onActionButtonClicked(screenId, HashMap())
        }

        override fun onDeepLinkRequested(title: String, deepLink: String) {
            presenter.onDeepLinkRequested(title, deepLink)
        }

        // Row events reach the presenter as the row id alone, not the Row object.
        override fun onRowFocusLost(row: Row, fieldValue: String) {
            presenter.onRowFocusLoss(row.id, fieldValue)
        }

        override fun onRowDataChanged(row: Row, fieldValue: String?) {
            presenter.onRowChange(row.id, fieldValue)
        }

        override fun onAddEditRowClicked(customAction: String?) {
            presenter.onAddEditRowClicked(customAction)
        }

    }
}
