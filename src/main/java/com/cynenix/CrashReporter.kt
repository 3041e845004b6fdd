package com.cynenix

/**
 * Sends errors worth a look to a crash reporting service.
 */
interface CrashReporter {
    /**
     * Reports [message], with [throwable] when there is one.
     */
    fun reportError(throwable: Throwable?, message: String)
}
