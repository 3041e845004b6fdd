/*
 * The sharing of registration attempts between callers is left to the implementation.
 */
package com.cynenix.encryption

import io.reactivex.Completable

/**
 * Registers the encryption engine once for the screens of the first launch, sharing one attempt
 * between callers until [clearObservables] lets a retry start a new one.
 */
interface EncryptionSetupModule {

    fun registerEncryptionEngine(clientName: String): Completable

    /**
     * Drops the shared attempt, so the next registerEncryptionEngine call starts a new
     * registration instead of joining the old one.
     */
    fun clearObservables()
}
