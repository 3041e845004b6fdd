/*
 * Broadcast receiver that, on a locale change, injects its dependencies and starts an asynchronous
 * phrase reload, logging the outcome.
 */
package com.cynenix.rider.system.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cynenix.SchedulerProvider
import com.cynenix.phrase.PhraseManager

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

/**
 * When the device language changes, reloads the phrases so the app's texts follow it.
 */
class LocaleChangedBroadcastReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var phraseManager: PhraseManager

    @Inject
    internal lateinit var schedulerProvider: SchedulerProvider

    /**
     * Returns before the reload finishes, and the subscription is not kept.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast returns before injection, so the fields stay unset.
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) {
            return
        }
        // Injection must come before the first use of the lateinit fields; reading them earlier
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this, context)

        // The reload reads files, so it runs on the io scheduler; the broadcast does not wait.
        phraseManager.invalidate()
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        { Timber.d("Phrases reloaded for the new locale") },
                        { Timber.tag("REPORT_TAG").e(it, "Unable to reload phrases after a locale change") }
                )
    }
}
