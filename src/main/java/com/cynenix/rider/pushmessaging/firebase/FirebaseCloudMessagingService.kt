/*
 * Android service that Firebase invokes for each incoming message. It wraps the RemoteMessage in a
 * FirebasePushMessage and hands it to the injected PushMessengers.
 */
package com.cynenix.rider.pushmessaging.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cynenix.rider.pushmessaging.PushMessengers
import dagger.android.AndroidInjection
import javax.inject.Inject

class FirebaseCloudMessagingService : FirebaseMessagingService() {
    @Inject internal lateinit var pushMessengers: PushMessengers

    override fun onCreate() {
        // Injection runs before super.onCreate so that pushMessengers, a lateinit field, is set
        // before any message arrives; reading it unset would throw.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        pushMessengers.handleNotification(FirebasePushMessage(remoteMessage))
    }
}
