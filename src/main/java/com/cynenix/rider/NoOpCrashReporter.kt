/*
 * Crash reporter that ignores every error and message passed in.
 */
package com.cynenix.rider

import com.cynenix.CrashReporter

class NoOpCrashReporter : CrashReporter {

    override fun reportError(throwable: Throwable?, message: String) {
        // A no-op implementation
    }

}
