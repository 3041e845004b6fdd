/*
 * Builds device facts for an about screen and small device controls behind DeviceUtils.
 * generateDeviceDetails makes a new list on each call, pairing localized titles from string
 * resources with values from the app id, Build constants, the JVM os.arch property and the default
 * display. Power save state comes from CynenixCompat, and brightness is applied to the Window the
 * caller passes in.
 */
package com.cynenix.rider.common.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import com.cynenix.AppIdManager
import com.cynenix.DeviceUtils
import com.cynenix.models.DeviceDetail
import com.cynenix.rider.R
import com.cynenix.ui.util.CynenixCompat

class DefaultDeviceUtils(
    val appIdManager: AppIdManager,
    val context: Context
) : DeviceUtils {

    @SuppressLint("HardwareIds")
    override fun generateDeviceDetails(): List<DeviceDetail> {
        val displayMetrics = DisplayMetrics()
        // The nickname suffix is the last four characters of the app id, e.g. "ab12cd34" gives
        // "cd34"; an id shorter than four characters gives an empty suffix, so the nickname
        // becomes "Android " with a trailing space.
        val androidSerialNumber = appIdManager.appId.let {
            if (it.length >= 4) {
                it.substring(it.length - 4, it.length)
            } else {
                ""
            }
        }

        val deviceDetailNickname = "Android $androidSerialNumber"

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getMetrics fills displayMetrics in place, so it must run before the list below reads
        // widthPixels and heightPixels.
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return listOf(
            DeviceDetail(
                context.getString(R.string.ra_about_nickname_title),
                deviceDetailNickname
            ),
            DeviceDetail(
                context.getString(R.string.ra_about_release_title),
                "3.18.6771"
            ),
            DeviceDetail(context.getString(R.string.ra_about_os_name_title), "Android"),
            DeviceDetail(
                context.getString(R.string.ra_about_os_version_title),
                Build.VERSION.RELEASE
            ),
            DeviceDetail(context.getString(R.string.ra_about_model_title), Build.MODEL),
            DeviceDetail(
                context.getString(R.string.ra_about_architecture_title),
                System.getProperty("os.arch") ?: ""
            ),
            DeviceDetail(
                context.getString(R.string.ra_about_os_type_title),
                cpuBitArchToDisplay()
            ),
            DeviceDetail(
                context.getString(R.string.ra_about_screen_width_title),
                displayMetrics.widthPixels.toString()
            ),
            DeviceDetail(
                context.getString(R.string.ra_about_screen_height_title),
                displayMetrics.heightPixels.toString()
            )
        )
    }

    override fun isPowerSaveModeOn(): Boolean = CynenixCompat.isPowerSaveModeOnCompat(context)

    @SuppressLint("NewApi")
    override fun adjustBrightness(window: Window, newBrightness: Float) {
        // Window attributes take effect only when assigned back, so the copy is changed and then
        // set again; screenBrightness runs from 0 to 1, and a negative value keeps the user's own
        // setting.
        val params = window.attributes

        params.screenBrightness = newBrightness
        window.attributes = params
    }

    private fun cpuBitArchToDisplay(): String {
        // Any ABI name containing "64" counts, e.g. "arm64-v8a, armeabi-v7a" gives "64 bit" while
        // "armeabi-v7a, armeabi" gives "32 bit".
        val supportedAbis = TextUtils.join(", ", Build.SUPPORTED_ABIS)
        return if (supportedAbis.contains("64")) "64 bit" else "32 bit"
    }
}
