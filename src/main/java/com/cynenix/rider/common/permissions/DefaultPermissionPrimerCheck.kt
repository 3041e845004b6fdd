package com.cynenix.rider.common.permissions

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import com.cynenix.PermissionPrimerCheck
import com.cynenix.permission.PermissionManager
import javax.inject.Inject

/**
 * This class determines if we should show permission primer prompts.
 * The criteria:
 * - Does the app have permission already?
 *     - if so: no prompt
 *     - if not:
 *         - Has the system permission prompt already been shown?
 *             - If no: Show the permission primer prompt
 *             - If yes, can the system permission prompt be shown? aka "should we show req perm rationale"
 *                 - If yes: Show the permission primer prompt
 */

class DefaultPermissionPrimerCheck @Inject
constructor(private val permissionManager: PermissionManager) : PermissionPrimerCheck {

    override fun shouldShowPermissionPrimer(context: Context, permission: String): Boolean {
        // The rationale check needs an Activity, so any other context never shows a primer.
        if (context is Activity) {
            val rationale = ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
            val permGranted = permissionManager.isGranted(permission)
            val permissionRequested = permissionManager.hasBeenRequested(permission)

            // Show the primer only when not granted, and either never requested before or the
            // system still allows asking again.
            return !permGranted && (!permissionRequested || rationale)
        }
        return false
    }
}
