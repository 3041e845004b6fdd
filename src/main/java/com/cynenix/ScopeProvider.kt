/*
 * One accessor; the token refresh reads it anew for every request it builds.
 */
package com.cynenix

/**
 * Gives the scope (the agency and app the requests speak for) that the backend expects in its
 * requests and links.
 */
interface ScopeProvider {
    fun scope(): String
}
