/*
 * Copies the app ID that RA1 stored in the titanium preferences into AppIdManager, but only when
 * it decodes to a non-empty value.
 */
package com.cynenix.rider.upgrade.ra1

import android.content.Context
import com.cynenix.AppIdManager
import com.cynenix.rider.upgrade.UpgradeIfRequired
import io.reactivex.Completable
import timber.log.Timber

class Ra1UpgradeIfRequired constructor(
        context: Context,
        decoder: Decoder,
        private val appIdManager: AppIdManager
) : SharedPrefsAccessor(context, decoder), UpgradeIfRequired {

    override fun upgradeIfRequired(): Completable {
        return Completable.create { emitter ->
            try {
                val ra1AppId = getRa1AppId()
                ra1AppId?.let {
                    // An empty or missing decoded value leaves the current app ID unchanged.
                    if (it.isNotEmpty()) appIdManager.setAppId(it)
                }
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.tag("REPORT_TAG").e("Failed to migrate RA1 app ID")
                // Completes instead of erroring, so a failed migration never reaches whoever
                // awaits this Completable.
                emitter.onComplete()
            }
        }
    }

    private fun getRa1AppId(): String? {
        return readValueFromRa1SharedPrefs("titanium", "62005b636fc222e3b84ab504cac701e26882e5b0", Context.MODE_PRIVATE)
    }
}
