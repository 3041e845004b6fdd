/*
 * Connects the sign-in form screen to its presenter: each LoginView callback either starts another
 * activity or hands the choice back to the presenter. The forgot-password route depends on the
 * loaded configuration, and the location primer decision comes from the injected
 * PermissionPrimerCheck for fine location. buildIntent opens the shared full-screen form host with
 * the "sign_in" argument.
 */
package com.cynenix.rider.account.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cynenix.PermissionPrimerCheck
import com.cynenix.rider.R
import com.cynenix.rider.account.LoginPresenter
import com.cynenix.rider.account.LoginView
import com.cynenix.rider.common.actions.Actions
import com.cynenix.rider.form.ui.FullScreenFormActivity
import com.cynenix.rider.ftux.screens.LocationPermissionActivity
import javax.inject.Inject

/**
 * Used to sign in.
 */
class LoginActivity : FullScreenFormActivity<LoginPresenter>(), LoginView {

    /**
     * Filled by injection; it must be set before shouldShowPermissionPrimer runs, or reading the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionPrimerCheck: PermissionPrimerCheck

    override fun navigateToViewLink(title: String, url: String) {
        // The click is reported to the presenter; this method does not open the link itself.
        presenter.onLinkClicked()
    }

    /**
     * Opens the configured forgot password link, or the in-app forgot password screen when none is configured.
     */
    override fun navigateToForgotPassword() {

       configManager.get().let {
           // Null-checked chain: if features, config or links is null, the link is null and the
           // in-app screen is used.
           val forgotPasswordLink = it.riderApp.features?.config?.links?.forgotPasswordLink
           if(forgotPasswordLink != null) {
               Actions.startActivityForUri(
                   this,
                   Uri.parse(forgotPasswordLink))
           } else {
               startActivity(ForgotPasswordActivity.buildInent(this@LoginActivity))
           }
       }
    }

    override fun showNewFeaturePage(newFeatureAdded: String) {
        startActivity(NewFeatureOnboardingActivity.buildIntent(this, newFeatureAdded))
    }

    override fun navigateToLocationPermissionPrimer() {
        this.startActivity(LocationPermissionActivity.buildIntent(this, this.getString(R.string.ra_locationservices_title)))
    }

    override fun navigateToDeviceLock() {
        startActivity(DeviceLockActivity.buildIntent(this))
    }

    /**
     * The primer decision is made for ACCESS_FINE_LOCATION only.
     */
    override fun shouldShowPermissionPrimer(): Boolean = permissionPrimerCheck.shouldShowPermissionPrimer(this, Manifest.permission.ACCESS_FINE_LOCATION)

    companion object {
        const val LOGIN_ACTIVITY_RESULT_INT = 19

        fun buildIntent(activity: Context): Intent =
                FullScreenFormActivity.buildIntent(activity, "sign_in", LoginActivity::class.java)
    }
}
