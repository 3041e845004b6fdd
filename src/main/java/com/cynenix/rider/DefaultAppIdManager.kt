/*
 * Keeps one app id in private shared preferences. The first read with no saved id stores and
 * returns the random UUID, and setAppId writes only while no id is stored, so the first saved
 * value stays.
 */
package com.cynenix.rider

import android.content.Context
import android.content.SharedPreferences
import com.cynenix.AppIdManager
import java.util.UUID
import javax.inject.Inject

class DefaultAppIdManager @Inject constructor(
    context: Context
) : AppIdManager {

    private val sharedPrefs = context.getSharedPreferences(
        "cynenix.riderapp.sharedPrefs", Context.MODE_PRIVATE)

    /**
     * One editor is created up front and reused by both writers; commit writes the change
     * synchronously before returning.
     */
    private var editor: SharedPreferences.Editor = sharedPrefs.edit()

    // Stored and returned as the app id when none has been saved yet.
    internal var randomAppId: String = UUID.randomUUID().toString()

    override fun getAppId(): String {
        // A missing key gives an empty string here, which is the cue to store randomAppId.
        var appId = sharedPrefs.getString(APP_ID_KEY, "") ?: ""
        if (appId.isEmpty()) {
            appId = randomAppId
            editor.putString(APP_ID_KEY, appId).commit()
        }
        return appId
    }

    override fun setAppId(value: String) {
        if (!sharedPrefs.contains(APP_ID_KEY)) {
            editor.putString(APP_ID_KEY, value).commit()
        }
    }

    companion object {
        private const val APP_ID_KEY = ".appId"
    }
}
