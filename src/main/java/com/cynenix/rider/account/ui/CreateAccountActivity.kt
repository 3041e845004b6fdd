/*
 * Hosts the account setup form as a full-screen form screen and carries out the navigation its
 * presenter asks for: a new-feature onboarding page, or a location-permission primer. It also
 * answers the presenter's question of whether that primer should be shown, based on fine location
 * access.
 */
package com.cynenix.rider.account.ui

import android.Manifest
import android.content.Context
import android.content.Intent

import com.cynenix.PermissionPrimerCheck
import com.cynenix.rider.R
import com.cynenix.rider.account.CreateAccountPresenter
import com.cynenix.rider.account.CreateAccountView
import com.cynenix.rider.form.ui.FullScreenFormActivity
import com.cynenix.rider.ftux.screens.LocationPermissionActivity

import javax.inject.Inject

class CreateAccountActivity : FullScreenFormActivity<CreateAccountPresenter>(),
        CreateAccountView {

    /**
     * Lateinit and injected, so shouldShowPermissionPrimer throws if it is called before injection
     * has run.
     */
    @Inject lateinit var permissionPrimerCheck: PermissionPrimerCheck

    companion object {
        const val CREATE_ACCOUNT_ACTIVITY_RESULT_INT = 29

        fun buildIntent(activity: Context): Intent {
            // Passes the string "account_setup" and this class to the shared form builder, so the
            // form screen opens as this subclass.
            return FullScreenFormActivity.buildIntent(activity, "account_setup", CreateAccountActivity::class.java)
        }
    }

    override fun showNewFeaturePage(newFeatureAdded: String) {
        startActivity(NewFeatureOnboardingActivity.buildIntent(this, newFeatureAdded))
    }

    override fun navigateToLocationPermissionPrimer() {
        startActivity(LocationPermissionActivity.buildIntent(this, getString(R.string.ra_locationservices_title)))
    }
    /**
     * Asks the injected check about ACCESS_FINE_LOCATION only; coarse location is not considered
     * here.
     */
    override fun shouldShowPermissionPrimer() =
            permissionPrimerCheck.shouldShowPermissionPrimer(this, Manifest.permission.ACCESS_FINE_LOCATION)

}
