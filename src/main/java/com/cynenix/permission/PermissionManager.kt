package com.cynenix.permission

import io.reactivex.Single

/**
 * Asks for Android runtime permissions and remembers which ones have been asked for.
 */
interface PermissionManager {
    /**
     * Emits whether all [permissions] end up granted, prompting the user when some of them were
     * never asked for or when [force] is set.
     */
    fun request(force: Boolean, vararg permissions: String): Single<Boolean>

    /** Whether every one of [permissions] is granted now. */
    fun isGranted(vararg permissions: String): Boolean

    /** Whether the system prompt for [permission] has been shown before. */
    fun hasBeenRequested(permission: String): Boolean
}
