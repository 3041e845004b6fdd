/*
 * Shows the security settings screen and forwards its taps to SecuritySettingsPresenter. onCreate
 * injects, binds the layout, wires the toolbar, the two toggle cells and the change-password row,
 * then prepares the biometric prompt. The presenter pushes in the style and the stored cell states
 * on resume. Change-password is started for a result, so a successful change can be confirmed in
 * the same message banner that shows errors.
 */
package com.cynenix.rider.accountManagement.securitySettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.accountManagement.changePassword.ChangePasswordActivity
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.CustomToolbar
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_security_settings.*

/**
 * The security settings: purchases that need the password, the fingerprint in its place, and the
 * way to change the password.
 */
class SecuritySettingsActivity : CynenixBaseActivity<SecuritySettingsView, SecuritySettingsPresenter>(),
    SecuritySettingsView {

    private lateinit var viewDataBinding: ViewDataBinding
    // Kept for the banner's colours; it stays null until applyStyle runs, and until then banners
    // keep their current text colour.
    private var style: Style? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // As on the checkout screen, injection comes before super.onCreate, which attaches the
        // presenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_security_settings)
        setSupportActionBar(mt_toolbar)
        mt_toolbar.title = getString(R.string.ra_security_settings_title)
        mt_toolbar.onBackSelectedListener = object : CustomToolbar.OnBackSelectedListener {
            override fun onBackSelected() = finish()
        }

        vg_secure_purchase_cell.setTitleText(getString(R.string.ra_security_settings_secure_purchases))
        vg_secure_purchase_cell.setOnClickListener {
            // The Boolean returned by toggleClickActivated is passed on as the new setting;
            // whatever then ends up stored is written back through initializeState on refresh.
            presenter.onSecurePurchaseToggled(vg_secure_purchase_cell.toggleClickActivated())
        }
        vg_use_touch_id_cell.setTitleText(getString(R.string.ra_security_settings_use_fingerprint))
        vg_use_touch_id_cell.setOnClickListener {
            presenter.onFingerprintToggled(vg_use_touch_id_cell.toggleClickActivated())
        }
        tv_change_password_security_settings.setText(R.string.ra_security_settings_change_password)
        rl_change_password_security_settings.setOnClickListener { presenter.onChangePasswordClicked() }

        // Must run here, before any tap, because turning the fingerprint on calls authenticate on
        // the prompt this prepares.
        presenter.initializeBiometrics(this)
    }

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()
    }

    override fun showSecurePurchaseSetting(isEnabled: Boolean) {
        vg_secure_purchase_cell.initializeState(isEnabled)
    }

    override fun showFingerprintSetting(isAvailable: Boolean, isEnabled: Boolean) {
        // Without biometric hardware the whole row is hidden, but its cell state is still set.
        rl_touch_id_security_settings.visibility = if (isAvailable) View.VISIBLE else View.GONE
        vg_use_touch_id_cell.initializeState(isEnabled)
    }

    override fun navigateToChangePassword() {
        startActivityForResult(ChangePasswordActivity.buildIntent(this), CHANGE_PASSWORD_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the change-password request shows the confirmation; a cancelled
        // form shows nothing.
        if (requestCode == CHANGE_PASSWORD_REQUEST && resultCode == Activity.RESULT_OK) {
            showBanner(getString(R.string.ra_sec_settings_password_changed_confirmation), isError = false)
        }
    }

    override fun showGlobalError(resId: Int) {
        showBanner(getString(resId), isError = true)
    }

    private fun showBanner(message: String, isError: Boolean) {
        style?.let { b_message_banner.setTextColor(if (isError) it.colors.error else it.colors.confirmation) }
        b_message_banner.text = message
        b_message_banner.animateIn()
    }

    companion object {
        /**
         * Matched in onActivityResult to tell the change-password result apart.
         */
        private const val CHANGE_PASSWORD_REQUEST = 31

        fun buildIntent(context: Context): Intent = Intent(context, SecuritySettingsActivity::class.java)
    }
}
