package com.cynenix.ui.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

fun NotificationManager.compatCreateNotificationChannel(channelId: String, applicationName: String) {
    // Channels exist only from API 26 (O); on older versions this is a no-op and notifications
    // need no channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(channelId,
                applicationName,
                NotificationManager.IMPORTANCE_LOW)
        createNotificationChannel(channel)
    }
}

/**
 * Below API 26 there are no channels, so nothing is deleted.
 */
fun NotificationManager.compatDeleteNotificationChannel(channelId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        deleteNotificationChannel(channelId)
    }
}
