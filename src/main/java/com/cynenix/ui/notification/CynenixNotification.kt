/*
 * Posts and clears local notifications and plays the default notification sound.
 * displayNotification builds the notification, attaches an optional tap intent, ensures its
 * channel exists, posts it, and only then triggers the optional vibration and sound. Vibration and
 * sound are driven directly from here rather than through the notification. cancelNotifications
 * removes posted notifications and deletes a channel.
 */
package com.cynenix.ui.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.cynenix.ui.util.CynenixCompat
import com.cynenix.ui.util.compatCreateNotificationChannel
import com.cynenix.ui.util.compatDeleteNotificationChannel

object CynenixNotification {
    fun displayNotification(
        context: Context,
        notificationChannelId: String,
        notificationId: Int,
        priority: Int,
        title: String,
        contentText: String,
        iconDrawableId: Int,
        shouldAutoCancel: Boolean = true,
        shouldVibrate: Boolean = false,
        shouldPlaySound: Boolean = false,
        intentOnClick: Intent? = null
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The app's own label doubles as the channel's user-visible name.
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()

        val builder = NotificationCompat.Builder(
            context,
            notificationChannelId
        )
            .setAutoCancel(shouldAutoCancel)
            .setContentTitle(title)
            .setContentText(contentText)
            .setPriority(priority)
            .setSmallIcon(CynenixCompat.getNotificationIcon(context, iconDrawableId))
            .setTicker(contentText)
        intentOnClick?.run {
            // Using notificationId as the request code keeps tap intents of different
            // notifications apart; FLAG_UPDATE_CURRENT refreshes the extras when the same id is
            // posted again.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    this,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // Runs before notify because on Android 8 and later a notification posted to a channel
        // that does not exist is not shown.
        notificationManager.compatCreateNotificationChannel(
            notificationChannelId,
            name
        )
        notificationManager.notify(
            notificationId,
            builder.build()
        )
        if (shouldVibrate) {
            CynenixCompat.vibrate(
                context,
                CYNENIX_NOTIFICATION_VIBRATION_LENGTH_MS
            )
        }
        if (shouldPlaySound) {
            playNotificationSound(context)
        }
    }

    fun cancelNotifications(
        context: Context,
        channelId: String
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app posted, not only those on channelId, before the
        // channel is deleted.
        notificationManager.cancelAll()
        notificationManager.compatDeleteNotificationChannel(
            channelId
        )
    }

    fun playNotificationSound(context: Context) {
        // Plays the device's default notification sound directly, independent of any channel.
        RingtoneManager.getRingtone(
            context,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        ).play()
    }
}
