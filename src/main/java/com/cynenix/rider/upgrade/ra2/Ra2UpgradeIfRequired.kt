/*
 * Copies a legacy app id from the shared preferences file into AppIdManager. The Completable
 * always completes, even when reading fails, so this step never blocks the upgrade chain.
 */
package com.cynenix.rider.upgrade.ra2

import android.content.Context

import com.cynenix.AppIdManager
import com.cynenix.rider.upgrade.UpgradeIfRequired

import io.reactivex.Completable

import timber.log.Timber

class Ra2UpgradeIfRequired(private val context: Context,
                           private val appIdManager: AppIdManager) : UpgradeIfRequired {

    override fun upgradeIfRequired(): Completable {
        return Completable.create { emitter ->
            try {
                val ra2AppId = getRa2AppId()
                // A null or empty stored id leaves the current app id untouched.
                if (ra2AppId != null && ra2AppId.isNotEmpty()) {
                    appIdManager.appId = ra2AppId
                }
                emitter.onComplete()
            } catch (e: Exception) {
                Timber.tag("REPORT_TAG").e("Failed to migrate RA2 app ID")
                emitter.onComplete()
            }
        }
    }

    private fun getRa2AppId() : String?  {
        val sharedPreferences = context.getSharedPreferences("ridescout", Context.MODE_PRIVATE)
        return sharedPreferences.getString("appIdKey", null)
    }
}
