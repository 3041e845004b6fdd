/*
 * The account setup form's view, with the pages a new account can lead to.
 */
package com.cynenix.rider.account

import com.cynenix.layout.FormView

/**
 * The account setup form, and where a new account leads.
 */
interface CreateAccountView : FormView {

    /** Presents the feature [newFeatureAdded] that the rider has not seen yet. */
    fun showNewFeaturePage(newFeatureAdded: String)

    /**
     * CreateAccountPresenter calls it only when shouldShowPermissionPrimer is true.
     */
    fun navigateToLocationPermissionPrimer()

    /** True when the location permission still needs to be explained before it is asked for. */
    fun shouldShowPermissionPrimer(): Boolean
}
