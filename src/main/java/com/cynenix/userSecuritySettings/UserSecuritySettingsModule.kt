package com.cynenix.userSecuritySettings

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The rider's security choices: whether purchases need the password, and whether a fingerprint
 * may stand in for it.
 */
interface UserSecuritySettingsModule {

    /** Stores whether purchases must be confirmed with the password. */
    fun updatePurchaseValidationRequired(shouldSecurePurchase: Boolean): Completable

    /** Stores whether the fingerprint may be used for the secure check. */
    fun updateShouldUseFingerprint(shouldUseFingerprint: Boolean): Completable

    /** Whether purchases must be confirmed. */
    fun shouldPurchaseRequireValidation(): Single<Boolean>

    /** Whether the secure check uses the fingerprint. */
    fun shouldUseFingerprintForSecureCheck(): Single<Boolean>

    /** Whether the rider has already been asked about securing purchases. */
    fun hasRequestedSecurePurchaseSetting(): Single<Boolean>

    /** Resets every setting. */
    fun clear(): Completable
}
