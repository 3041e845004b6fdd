/*
 * The sign-in form's view: the pages a sign-in or a lockout can lead to.
 */
package com.cynenix.rider.account

import com.cynenix.layout.FormView

/**
 * The sign-in form, and where signing in leads.
 */
interface LoginView : FormView {

    /** Opens the way to reset a forgotten password. */
    fun navigateToForgotPassword()

    /** Presents the feature [newFeatureAdded] that the rider has not seen yet. */
    fun showNewFeaturePage(newFeatureAdded: String)

    /**
     * LoginPresenter calls it when shouldShowPermissionPrimer is true, after any new-feature page
     * and before onFormComplete.
     */
    fun navigateToLocationPermissionPrimer()

    /** The server has locked this device out. */
    fun navigateToDeviceLock()

    /** True when the location permission still needs to be explained before it is asked for. */
    fun shouldShowPermissionPrimer(): Boolean
}
