package com.cynenix.rider.logging

import android.util.Log

import com.cynenix.CrashReporter
import com.cynenix.exception.NoNetworkException

import timber.log.Timber

/**
 * A [Timber.Tree] implementation that sends error-level messages logged with the report tag
 * to a [CrashReporter]. [NoNetworkException]s are never reported.
 */
class TimberReportingTree(
    val crashReporter: CrashReporter
) : Timber.Tree() {
    /**
     * Checked before the tag, so a NoNetworkException is dropped even when it is logged with the
     * report tag at error level.
     */
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        if (t is NoNetworkException) {
            return
        }

        // Only the exact tag "REPORT_TAG" at ERROR or ASSERT priority is forwarded, and t may be
        // null here.
        if (tag == "REPORT_TAG" && priority >= Log.ERROR) {
            crashReporter.reportError(t, message)
        }
    }
}
