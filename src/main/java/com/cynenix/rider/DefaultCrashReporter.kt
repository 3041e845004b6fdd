/*
 * Forwards errors to Firebase Crashlytics by logging each message and recording any throwable. On
 * construction, if the previous run crashed, it logs a note and sends the reports left unsent.
 */
package com.cynenix.rider

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynenix.CrashReporter

class DefaultCrashReporter(val context: Context) : CrashReporter {
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    init {
        if (crashlytics.didCrashOnPreviousExecution()) {
            reportError(null, "Recovering from a crash on last execution, sending reports now...")
            crashlytics.sendUnsentReports()
        }
    }

    override fun reportError(throwable: Throwable?, message: String) {
        crashlytics.log(message)
        // With a null throwable only the message is logged and no exception is recorded.
        throwable?.let { crashlytics.recordException(it) }
    }
}
