/*
 * Base class for the RA1 migrators: reads a string preference and runs it through the decoder.
 */
package com.cynenix.rider.upgrade.ra1

import android.content.Context
import timber.log.Timber

open class SharedPrefsAccessor constructor(
        private val context: Context,
        private val decoder: Decoder
) {

    protected fun readValueFromRa1SharedPrefs(prefsName: String, prefsKey: String, prefsMode: Int): String? {
        val prefs = context.getSharedPreferences(prefsName, prefsMode)
        val preferenceValue = prefs.getString(prefsKey, null)

        // Missing or empty values return null without decoding, and a decoder exception is logged
        // and also yields null, so callers get either null or the decoded text.
        return preferenceValue?.let {
            if (it.isNotEmpty()) {
                try {
                    decoder.decode(preferenceValue)
                } catch (e: Exception) {
                    Timber.e(e, "Error decoding RA1 app property")
                    null
                }
            } else {
                null
            }
        } ?: return null
    }
}
