package com.cynenix.rider.tripUtilities

import io.reactivex.Completable

/**
 * Fills the placeholders of configured trip-utilities links (such as "{userId}") with the rider's
 * current values before a link is opened.
 */
interface LinkParser {
    /** Whether [url] holds a placeholder this parser fills. */
    fun supportsRegularExp(url: String): Boolean

    /** [url] with each known placeholder replaced by its value. */
    fun getLinkParserUrl(url: String): String

    /** Refreshes the placeholder values (app id, scope, web host, user id). */
    fun updateLinkParserVariables(): Completable
}
