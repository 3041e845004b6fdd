/*
 * Forwards push messages to the messengers chosen when the object is built. Firebase messaging is
 * added only if the third-party manager enables it. Each handleNotification call then checks the
 * push feature flag and passes the message to every stored messenger, so nothing is sent when none
 * was added.
 */
package com.cynenix.rider.pushmessaging

import android.app.Application

import com.cynenix.rider.configuration.feature.FeatureFlagType
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.pushmessaging.firebase.DefaultFirebasePushMessenger
import com.cynenix.rider.thirdparty.ThirdPartyManager
import com.cynenix.rider.thirdparty.ThirdPartyType

class DefaultPushMessengers(val application: Application,
                         val featureManager: FeatureManager,
                         val thirdPartyManager: ThirdPartyManager) : PushMessengers {

    private val pushMessengers = mutableSetOf<PushMessenger>()

    init {
        if (thirdPartyManager.isEnabled(ThirdPartyType.FIREBASE_MESSAGING)) {
            pushMessengers.add(DefaultFirebasePushMessenger(application))
        }
    }

    override fun handleNotification(pushMessage: PushMessage) {
        // The feature flag is read on every call, but the third-party check ran once in init.
        if (isEnabled()) {
            pushMessengers.forEach {
                it.deliverNotification(pushMessage)
            }
        }
    }

    private fun isEnabled(): Boolean {
        return featureManager.isActive(FeatureFlagType.USE_PUSH_NOTIFICATIONS)
    }
}
