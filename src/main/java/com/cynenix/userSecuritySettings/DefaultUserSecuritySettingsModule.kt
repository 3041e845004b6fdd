/*
 * Stores the purchase-password and fingerprint preferences as booleans in a key-value store, and
 * reads them back with a fallback to SharedPreferences and then to a fixed default. Writes return
 * Completables chained with concatWith so they run in order, and reads return Singles. Fingerprint
 * use is reported only when the device has biometrics registered.
 */
package com.cynenix.userSecuritySettings

import android.content.SharedPreferences

import com.cynenix.BiometricsProvider
import com.cynenix.keyvaluestore.KeyValueStore

import io.reactivex.Completable
import io.reactivex.Single

class DefaultUserSecuritySettingsModule(
        val keyValueStore: KeyValueStore,
        val biometricsProvider: BiometricsProvider,
        val sharedPreferences: SharedPreferences
) : UserSecuritySettingsModule {

    /**
     * Setting the flag either way also records that the user was asked about securing purchases;
     * concatWith starts that write only after the first one completes.
     */
    override fun updatePurchaseValidationRequired(shouldSecurePurchase: Boolean): Completable {
        return setValue(SHOULD_SECURE_PURCHASE_WITH_PASS, shouldSecurePurchase)
                .concatWith(setHasRequestedSecurePurchase(true))
    }

    override fun updateShouldUseFingerprint(shouldUseFingerprint: Boolean): Completable {
        return setValue(SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT, shouldUseFingerprint)
    }

    override fun shouldPurchaseRequireValidation(): Single<Boolean> {
        return getValue(SHOULD_SECURE_PURCHASE_WITH_PASS, SHOULD_SECURE_PURCHASE_WITH_PASS_DEFAULT)
    }

    /**
     * With no registered biometrics this gives false whatever is stored; otherwise it fetches the
     * stored value with blockingGet on the subscribing thread.
     */
    override fun shouldUseFingerprintForSecureCheck(): Single<Boolean> = Single.create { emitter ->
        when (biometricsProvider.hasBiometricsRegistered()) {
            false -> emitter.onSuccess(false)
            true -> {
                emitter.onSuccess(getValue(SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT,
                        SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT_DEFAULT).blockingGet())
            }
        }
    }

    override fun hasRequestedSecurePurchaseSetting(): Single<Boolean> {
        return getValue(SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT,
                SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT_DEFAULT)
    }

    /**
     * The last step must run after updatePurchaseValidationRequired, which writes the requested
     * flag as true, so the flag ends up false.
     */
    override fun clear(): Completable {
        return updatePurchaseValidationRequired(false)
                .concatWith(updateShouldUseFingerprint(false))
                .concatWith(setHasRequestedSecurePurchase(false))
    }

    private fun setHasRequestedSecurePurchase(value: Boolean): Completable {
        return setValue(SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT, value)
    }

    private fun setValue(key: String, value: Boolean): Completable {
        return keyValueStore.put(key, value)
    }

    /**
     * SharedPreferences is read when getValue is called, not at subscription, and its value is
     * used only if the store emits nothing.
     */
    private fun getValue(key: String, defaultValue: Boolean): Single<Boolean> {
        return keyValueStore.getBoolean(key)
                .switchIfEmpty(Single.just(sharedPreferences.getBoolean(key, defaultValue)))
    }
}
