/*
 * Requests one runtime permission through PermissionManager and closes the primer once an answer
 * or an error arrives.
 */
package com.cynenix.rider.ftux.screens

import android.Manifest
import com.cynenix.SchedulerProvider
import com.cynenix.permission.PermissionManager
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.BaseBlockingPresenter
import javax.inject.Inject
import timber.log.Timber

/**
 * Asks for the fine location permission when the user agrees, then closes the primer whatever the
 * answer was.
 */
class LocationPermissionPresenter @Inject constructor(
    configurationManager: ConfigurationManager,
    private val permissionManager: PermissionManager,
    private val schedulerProvider: SchedulerProvider
) : BaseBlockingPresenter<LocationPermissionRequest>(configurationManager) {

    fun requestLocationPermission() {
        // Added to subscriptions so it can be disposed along with the presenter's other work;
        // results come back on the main thread because both callbacks touch the view.
        subscriptions.add(
            permissionManager.request(true, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ granted ->
                    Timber.d("Location permission granted: $granted")
                    view?.finishActivity()
                }, {
                    // A refused permission arrives in the first callback as false; only a failed
                    // request lands here, and it closes the primer as well.
                    Timber.tag("REPORT_TAG").e(it, "Location permission request failed")
                    view?.finishActivity()
                })
        )
    }
}
