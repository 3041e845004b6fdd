/*
 * Reports both Firebase service types as enabled exactly when the default FirebaseApp exists.
 */
package com.cynenix.rider.thirdparty

import com.google.firebase.FirebaseApp
import com.cynenix.SchedulerProvider

/**
 * The Firebase services are enabled when the app's default FirebaseApp has been initialised (it is
 * only when the build carries Firebase settings); without it the Firebase SDKs can't be used.
 */
class DefaultThirdPartyManager(private val schedulerProvider: SchedulerProvider) : ThirdPartyManager {

    override fun isEnabled(type: ThirdPartyType): Boolean {
        return when (type) {
            ThirdPartyType.FIREBASE_MESSAGING,
            ThirdPartyType.FIREBASE_ANALYTICS -> isFirebaseInitialised()
        }
    }

    private fun isFirebaseInitialised(): Boolean {
        return try {
            // getInstance throws IllegalStateException when no default app has been initialised;
            // the instance is discarded, and only whether the call succeeds counts.
            FirebaseApp.getInstance()
            true
        } catch (e: IllegalStateException) {
            false
        }
    }
}
