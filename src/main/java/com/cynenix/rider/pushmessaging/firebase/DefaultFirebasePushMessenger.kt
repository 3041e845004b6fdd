/*
 * Turns incoming Firebase messages into a local notification that opens the splash screen. On
 * construction it requests the instance token only to log whether push delivery works.
 * deliverNotification accepts any PushMessage but handles only the Firebase kind that carries a
 * notification title. Its Boolean result tells the caller whether something was displayed.
 */
package com.cynenix.rider.pushmessaging.firebase

import android.app.Application
import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.cynenix.rider.R
import com.cynenix.rider.ftux.screens.SplashActivity
import com.cynenix.rider.pushmessaging.PushMessage
import com.cynenix.rider.pushmessaging.PushMessenger
import com.cynenix.ui.notification.CynenixNotification
import timber.log.Timber

class DefaultFirebasePushMessenger(val application: Application) : PushMessenger {
    init {
        val firebaseInstanceId: FirebaseInstanceId = FirebaseInstanceId.getInstance()
        // The listener runs only when the token task succeeds, so a failed task logs nothing here.
        firebaseInstanceId.instanceId.addOnSuccessListener { instanceIdResult ->
            if(instanceIdResult.token.isNotEmpty()) {
                Timber.d("FCM Token received")
            } else {
                Timber.tag("REPORT_TAG").e("Problem receiving token, FCM Push notifications are not active")
            }
        }
    }

    override fun deliverNotification(pushMessage: PushMessage): Boolean {
        if (pushMessage is FirebasePushMessage) {
            val remoteMessage: RemoteMessage = pushMessage.remoteMessage
            // Messages without a notification title, such as data-only payloads, are not displayed
            // and fall through to return false.
            if (remoteMessage.notification?.title != null) {
                val intent = Intent(application.applicationContext, SplashActivity::class.java)
                // NEW_TASK is required because the intent is launched from the application context
                // rather than an activity. CLEAR_TASK drops the existing task, so a tap restarts
                // the app at the splash screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // Every call passes notification id 1, and the channel falls back to a fixed
                // default id when the message names none.
                CynenixNotification.displayNotification(
                    context = application.applicationContext,
                    notificationChannelId = remoteMessage.notification?.channelId ?: "cynenixFirebasePushMessage",
                    notificationId = 1,
                    priority = remoteMessage.priority,
                    title = remoteMessage.notification?.title ?: "",
                    contentText = remoteMessage.notification?.body ?: "",
                    iconDrawableId = R.drawable.agency_logo_accounts,
                    intentOnClick = intent
                )
                return true
            }
        }
        return false
    }
}
