package com.cynenix.ui.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * This class provides a set of methods to mirror modern functionality without throwing
 * errors on unsupported Android SDKs.
 */
object CynenixCompat {

    /**
     * Set the status bar color to [color] if a [Window] is given.
     */
    fun setStatusBarColorIfPossible(window: Window?, color: String) {
        // Color.parseColor throws IllegalArgumentException on an unparseable string, even when
        // window is null.
        window?.statusBarColor = Color.parseColor(color)
    }

    /**
     * Set the foreground for the given [View] to the [drawableId].
     */
    fun setForegroundIfPossible(view: View, context: Context, @DrawableRes drawableId: Int) {
        view.foreground = ContextCompat.getDrawable(context, drawableId)
    }

    /**
     * Set the text appearance of a given [TextView].
     */
    fun setTextAppearance(view: TextView, @StyleRes style: Int) {
        view.setTextAppearance(style)
    }

    /**
     * Vibrate the given [Context] for [duration] milliseconds.
     *
     * This will do the appropriate check to see if the device core supports vibrator hardware,
     * and if the [VibrationEffect] is supported by the host device's API level.
     */
    fun vibrate(context: Context, duration: Long) {
        // Safe cast yields null rather than throwing when the service is missing or of another
        // type.
        val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists only from Android O; older devices use the duration-only
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        }
    }


    /**
     * Set color filter to send in during drawable draw commands.
     *
     * For Android Q and above, we take [mode] and convert it to its [BlendMode] counterpart.
     *
     * Otherwise, we fallback to the pre Q way of doing things and use the provided [PorterDuff].
     */
    fun setColorFilter(drawable: Drawable, @ColorInt color: Int, mode: PorterDuff.Mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A when over an enum used as a value must be exhaustive; this mapping names only
            // these modes, so any other PorterDuff mode will not compile here.
            val applicationPorterDuffToBlendMode = when (mode) {
                PorterDuff.Mode.CLEAR -> BlendMode.CLEAR
                PorterDuff.Mode.SRC -> BlendMode.SRC
                PorterDuff.Mode.DST -> BlendMode.DST
                PorterDuff.Mode.SRC_OVER -> BlendMode.SRC_OVER
                PorterDuff.Mode.DST_OVER -> BlendMode.DST_OVER
                PorterDuff.Mode.SRC_IN -> BlendMode.SRC_IN
                PorterDuff.Mode.DST_IN -> BlendMode.DST_IN
                PorterDuff.Mode.SRC_OUT -> BlendMode.SRC_OUT
                PorterDuff.Mode.DST_OUT -> BlendMode.DST_OUT
                PorterDuff.Mode.SRC_ATOP -> BlendMode.SRC_ATOP
                PorterDuff.Mode.DST_ATOP -> BlendMode.DST_ATOP
                PorterDuff.Mode.XOR -> BlendMode.XOR
                PorterDuff.Mode.DARKEN -> BlendMode.DARKEN
                PorterDuff.Mode.LIGHTEN -> BlendMode.LIGHTEN
                PorterDuff.Mode.MULTIPLY -> BlendMode.MULTIPLY
                PorterDuff.Mode.SCREEN -> BlendMode.SCREEN
                // PorterDuff ADD has no BlendMode of the same name; PLUS is its match.
                PorterDuff.Mode.ADD -> BlendMode.PLUS
                PorterDuff.Mode.OVERLAY -> BlendMode.OVERLAY
            }
            // The whole colorFilter is replaced, so any filter already on the drawable is dropped.
            drawable.colorFilter = BlendModeColorFilter(color, applicationPorterDuffToBlendMode)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, mode)
        }
    }

    /**
     * Check if the host device is connected to a network or not.
     *
     * When performing this check, this method differs from [NetworkInfo.isConnected] by performing a second check.
     * The second check is to make sure we have the [NetworkCapabilities.NET_CAPABILITY_VALIDATED] capability.
     *
     * If this capability is met, we know for a fact that we can place a request against the given network, and the
     * network has validated that assertion.
     */
    fun isConnectedToNetwork(connectivityManager: ConnectivityManager): Boolean {
        // From Q the check needs both INTERNET and VALIDATED; INTERNET alone can be present on a
        // network that cannot yet reach the internet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkToCheck = connectivityManager.activeNetwork
            if (networkToCheck != null) {
                val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(networkToCheck)
                if (networkCapabilities != null) {
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            }
            // No active network or no capabilities counts as disconnected.
            return false
        } else {
            @Suppress("DEPRECATION")
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            return activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Check if the device is in Power Saver mode.
     */
    fun isPowerSaveModeOnCompat(context: Context): Boolean {
        // Hard cast throws if the power service is not returned as a PowerManager.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isPowerSaveMode
    }

    /**
     * Returns the correct drawable resource for the given context including support for
     * [Build.VERSION_CODES.O] and above.
     */
    fun getNotificationIcon(context: Context, @DrawableRes agencyLogoDrawableId: Int): Int {
        // From O the application icon is returned instead of the given logo; the logo id is used
        // only below O.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            agencyLogoDrawableId
        } else {
            context.applicationInfo.icon
        }
    }
}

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
