/*
 * Delivers a push message to the messaging service inside the real application under Robolectric
 * and checks that a notification is posted. The test first checks that the app is RiderApp and
 * that a FirebaseApp exists. It then builds the service through Robolectric's lifecycle and hands
 * it a RemoteMessage built from a Bundle. Finally it reads the one posted notification back
 * through the NotificationManager shadow.
 */
package com.cynenix.rider.pushmessaging

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.cynenix.rider.RiderApp
import com.cynenix.rider.pushmessaging.firebase.FirebaseCloudMessagingService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message as Firebase hands it to the app's messaging service: RiderApp starts with the
 * default FirebaseApp up (the manifest's provider, the resources' local settings), and the service,
 * injected from the real component, shows the message's notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun aFirebaseMessageShowsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Without RiderApp as the application, the service would not be injected from the real
        // component.
        assertTrue(app is RiderApp)
        // The service relies on Firebase having started before it is created.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())

        // create() runs onCreate, where the service is set up before any message arrives.
        val service = Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get()
        // The keys with the gcm.n prefix carry the notification part of the message. The title and
        // body are what the assertions read back.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "0:1")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Service change")
            putString("gcm.n.body", "Route 12 runs on a detour today")
        }))

        // single() also proves that exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Service change", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Route 12 runs on a detour today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
