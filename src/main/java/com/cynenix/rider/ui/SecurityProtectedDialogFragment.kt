/*
 * Shows a password re-entry dialog that guards an action: once the password is confirmed, it
 * dismisses itself and runs the callback given to newInstance. The fragment is the passive view
 * for SecurityProtectedDialogPresenter. The Continue button calls into the presenter, which
 * verifies the password and reports back through getPasswordValue, toggleLoading, showError,
 * showErrorInDialog, passwordIsVerified and resetPassword. Colors, texts and buttons are applied
 * again on every resume, and the dialog dismisses itself on pause, so each showing starts from a
 * clean state. The presenter is injected and attached in onCreate and detached in onDestroy.
 */
package com.cynenix.rider.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.account.ui.ForgotPasswordActivity
import com.cynenix.ui.ClickTarget
import com.cynenix.ui.ClickableTextLayout
import com.cynenix.ui.HorizontalTextInputLayout
import com.cynenix.ui.OnClickTargetClickedListener
import com.cynenix.ui.TopLevelFunctions
import com.cynenix.ui.dialog.DialogButton
import com.cynenix.ui.dialog.ListButton
import com.cynenix.ui.dialog.SystemDialog
import com.cynenix.ui.dialog.SystemDialogTextView
import com.cynenix.ui.font.FontProvider
import com.cynenix.ui.font.IconType
import com.cynenix.ui.util.uiColors
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The font provider, style and callback are held only as constructor properties; newInstance puts
 * just the badge drawable and the text color into the arguments bundle.
 */
class SecurityProtectedDialogFragment(
    val fontProvider: FontProvider,
    val style: Style,
    private val positiveSubmissionAction: () -> Unit
) : SystemDialog(), SecurityProtectedDialogView {

    /**
     * Filled by AndroidSupportInjection in onCreate; reading it before then throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: SecurityProtectedDialogPresenter

    /**
     * Both view references stay null until setupPasswordViews looks them up, which first happens
     * at the end of the first onResume.
     */
    private var passwordField: HorizontalTextInputLayout? = null
    private var passwordResetInfo: ClickableTextLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView and presenter.onCreate, since both dereference
        // the lateinit presenter.
        AndroidSupportInjection.inject(this)
        presenter.attachView(this)
        // An empty Bundle is passed when there is no saved state, so the presenter always receives
        // a non-null bundle.
        presenter.onCreate(savedInstanceState ?: Bundle())
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()

        // On the first resume passwordField is still null, so these resets do nothing; on a later
        // resume they clear the previous entry and any error left by a failed attempt.
        passwordField?.setData("")
        if (passwordField?.isError() == true) {
            passwordField?.toggleError(false)
        }
        passwordField?.inputField()?.requestFocus()
        passwordField?.inputField()?.clearFocus()

        // Order matters: colors are painted first, then setupPasswordViews assigns the field
        // references and texts, then the buttons are rebuilt.
        initializeColors()
        setupPasswordViews()
        setupPasswordButtons()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        // Dismissing on every pause means the dialog does not stay open across backgrounding.
        dismiss()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        presenter.detachView()
    }

    /**
     * requireView needs the view to exist, so this may only run while the fragment's view is
     * alive.
     */
    override fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
        }
    }

    /**
     * Passes false so the presenter takes the password path and checks the typed value instead of
     * treating it as a fingerprint success.
     */
    override fun processPositiveButtonClick() {
        presenter.processContinueClick(false)
    }

    /**
     * Maps the style's colors through uiColors and paints the panels white, the error banner light
     * gray, the title and body black, and the field's title and hint mid gray.
     */
    private fun initializeColors() {
        val colors = uiColors(style.colors)

        requireView().findViewById<LinearLayout>(R.id.vg_tvs).setBackgroundColor(colors.whiteColor)
        requireView().findViewById<LinearLayout>(R.id.vg_error).setBackgroundColor(colors.lightGray2Color)
        requireView().findViewById<TextView>(R.id.tv_network_error_message).setBackgroundColor(colors.lightGray2Color)
        requireView().findViewById<LinearLayout>(R.id.vg_text_input).setBackgroundColor(colors.whiteColor)
        requireView().findViewById<LinearLayout>(R.id.vg_button_holder).setBackgroundColor(colors.whiteColor)

        requireView().findViewById<SystemDialogTextView>(R.id.text_title).setTextColor(colors.blackColor)
        requireView().findViewById<SystemDialogTextView>(R.id.text_body).setTextColor(colors.blackColor)
        requireView().findViewById<HorizontalTextInputLayout>(R.id.tv_password_field).setTitleColor(colors.midGrayColor)
        requireView().findViewById<HorizontalTextInputLayout>(R.id.tv_password_field).setHintColor(colors.midGrayColor)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.custom_view_security_protected_dialog, container, false)
    }

    /**
     * Null while the field has not been looked up yet; the presenter turns null into an empty
     * string before verifying.
     */
    override fun getPasswordValue(): String? {
        return passwordField?.data
    }

    /**
     * Dismisses first, so the dialog is closed before the guarded action runs; the presenter calls
     * toggleLoading(false) after this returns.
     */
    override fun passwordIsVerified() {
        //notify listener that we are good to go!
        dismiss()
        positiveSubmissionAction.invoke()
    }

    /**
     * Field-level error for a rejected password, shown on the input itself; it does not touch the
     * error banner, but like the banner variant it hides the spinner.
     */
    override fun showError(errorToShow: String) {
        passwordField?.toggleError(true)
        passwordField?.setErrorText(errorToShow)
        toggleLoading(false)
    }

    override fun showError(@StringRes resId: Int) {
        showError(getString(resId))
    }

    /**
     * Banner-level error for failures of the check itself, such as network or server errors;
     * setupPasswordViews hides vg_error again on the next resume.
     */
    override fun showErrorInDialog(errorToShow: String) {
        requireView().findViewById<TextView>(R.id.tv_network_error_message).text = errorToShow
        requireView().findViewById<LinearLayout>(R.id.vg_error).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_network_error_message)
            ?.setTextColor(uiColors(style.colors).errorColor)
        toggleLoading(false)
    }

    override fun showErrorInDialog(@StringRes resId: Int) {
        showErrorInDialog(getString(resId))
    }

    /**
     * Reached through the presenter, which records the tracking event first.
     */
    override fun resetPassword() {
        startActivity(ForgotPasswordActivity.buildInent(activity))
    }

    private fun setupPasswordViews() {
        val colors = uiColors(style.colors)

        //title & description
        requireView().findViewById<SystemDialogTextView>(R.id.text_title)
            .setText(R.string.ra_modal_auth_password_title)

        requireView().findViewById<SystemDialogTextView>(R.id.text_body)
            .setText(R.string.ra_modal_auth_password_message)
        requireView().findViewById<SystemDialogTextView>(R.id.text_title).visibility = View.VISIBLE
        requireView().findViewById<SystemDialogTextView>(R.id.text_body).visibility = View.VISIBLE
        performAccessibilityAnnouncements(
            R.string.ra_modal_auth_password_title,
            R.string.ra_modal_auth_password_message
        )

        //clear out error (we always start fresh for this dialog when we have to show it)
        requireView().findViewById<LinearLayout>(R.id.vg_error).visibility = View.GONE

        //show the icon/badge
        requireView().findViewById<RelativeLayout>(R.id.vg_badge).visibility = View.VISIBLE

        //force vertical, end-aligned buttons
        requireView().findViewById<LinearLayout>(R.id.vg_buttons).orientation = LinearLayout.VERTICAL
        requireView().findViewById<LinearLayout>(R.id.vg_buttons).gravity = Gravity.END

        //password field
        passwordField = requireView().findViewById(R.id.tv_password_field)
        passwordResetInfo = requireView().findViewById(R.id.tv_reset_password_instructions)
        passwordResetInfo?.visibility = View.VISIBLE
        passwordField?.visibility = View.VISIBLE
        passwordField?.setTitleText(R.string.ra_set_security_password_title)
        passwordField?.setPasswordShowGlyph(IconType.VISIBILITY_ON_MD.defaultValue)
        passwordField?.setPasswordHideGlyph(IconType.VISIBILITY_OFF_MD.defaultValue)
        passwordField?.setPasswordGlyphColor(colors.primaryColor)
        passwordField?.setGlyphFont(fontProvider.glyphTypeface)

        //reset password link
        passwordResetInfo?.setClickableMessageColor(colors.primaryColor)
        passwordResetInfo?.setMessageColor(colors.midGrayColor)
        val clickTargetText = getString(R.string.ra_modal_auth_having_trouble_reset_password)
        // The URL is only attached to the click target; the listener below ignores which target
        // was clicked and goes through presenter.resetPassword instead.
        val clickTargetUrl = getString(R.string.rider_web_url)
        val clickTargets = listOf<ClickTarget>(ClickTarget(clickTargetText, clickTargetUrl))
        passwordResetInfo!!.setMessage(
            message = getString(R.string.ra_modal_auth_having_trouble_message),
            clickTargets = clickTargets,
            listener = object : OnClickTargetClickedListener {
                override fun onClick(clickTarget: ClickTarget) {
                    //reset password flow
                    presenter.resetPassword()
                }
            }
        )
    }

    private fun setupPasswordButtons() {
        // Buttons are rebuilt on every resume; Continue goes through processPositiveButtonClick,
        // while Cancel only dismisses the dialog and never runs the guarded action.
        val positiveButton = DialogButton(
            labelText = getString(R.string.ra_common_continue),
            buttonStyle = ListButton.ButtonStyle.Focus,
            buttonTextColor = style.colors.primary,
            onClickListener = View.OnClickListener {
                processPositiveButtonClick()
            }
        )
        val cancelButton = DialogButton(
            labelText = getString(android.R.string.cancel),
            buttonStyle = ListButton.ButtonStyle.Normal,
            buttonTextColor = style.colors.black,
            onClickListener = View.OnClickListener {
                dialog?.dismiss()
            }
        )
        setButtons(listOf(positiveButton, cancelButton), true)
    }

    private fun performAccessibilityAnnouncements(title: Int, body: Int) {
        // -2 marks a pause between the announced title and body
        TopLevelFunctions.performAccessibilityAnnouncementIfEnabled(
            listOf(R.string.ra_common_dialog_displayed, title, -2, body),
            view,
            context
        )
    }

    companion object {
        /**
         * Builds a new instance of the security verification dialog.
         * @param fontProvider is used to load our font glyphs.
         * @param style is our UI style model used to style components.
         * @param positiveSubmissionAction - executed once the password has been verified.
         * @return created dialog
         */
        fun newInstance(
            fontProvider: FontProvider,
            style: Style,
            positiveSubmissionAction: () -> Unit
        ): SystemDialog {
            // Besides the constructor values, two arguments are stored: the security badge
            // drawable and the style's black text color.
            val arguments = Bundle()
            val security = SecurityProtectedDialogFragment(fontProvider, style, positiveSubmissionAction)
            arguments.putInt("badge_resource", R.drawable.agency_security)
            arguments.putString("text_color", style.colors.black)
            security.arguments = arguments
            return security
        }
    }

}
