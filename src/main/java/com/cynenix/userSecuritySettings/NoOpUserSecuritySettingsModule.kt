/*
 * Implements the security settings interface over an in-memory key-value store, with the
 * constructor arguments as the values reported when a key has no entry. Setters wrap the store
 * call in Completable.fromCallable, so the call runs only when the returned Completable is
 * subscribed. Getters read the store and switch to the matching constructor value when it emits
 * nothing.
 */
package com.cynenix.userSecuritySettings

import com.cynenix.keyvaluestore.InMemoryKeyValueStore

import io.reactivex.Completable
import io.reactivex.Single

class NoOpUserSecuritySettingsModule(
        val securePurchasesWithPass: Boolean = false,
        val secureAccountWithFingerprint: Boolean = false,
        val securePurchaseOptionShownOnce: Boolean = false
) : UserSecuritySettingsModule {

    /**
     * Created per instance, so stored values are not shared between instances.
     */
    val keyValueStore = InMemoryKeyValueStore()

    init {
        clear()
    }

    override fun updatePurchaseValidationRequired(shouldSecurePurchase: Boolean): Completable {
        return Completable.fromCallable {
            keyValueStore.put(SHOULD_SECURE_PURCHASE_WITH_PASS, shouldSecurePurchase)
        }
    }

    override fun updateShouldUseFingerprint(shouldUseFingerprint: Boolean): Completable {
        return Completable.fromCallable({
            keyValueStore.put(SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT, shouldUseFingerprint)
        })
    }

    override fun shouldPurchaseRequireValidation(): Single<Boolean> {
        // For example, with securePurchasesWithPass = true and no stored entry, this emits true.
        return keyValueStore.getBoolean(SHOULD_SECURE_PURCHASE_WITH_PASS)
                .switchIfEmpty(Single.just(securePurchasesWithPass))
    }

    override fun shouldUseFingerprintForSecureCheck(): Single<Boolean> {
        return keyValueStore.getBoolean(SHOULD_SECURE_ACCOUNT_WITH_FINGERPRINT)
                .switchIfEmpty(Single.just(secureAccountWithFingerprint))
    }

    override fun hasRequestedSecurePurchaseSetting(): Single<Boolean> {
        return keyValueStore.getBoolean(SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT)
                .switchIfEmpty(Single.just(securePurchaseOptionShownOnce))
    }

    /**
     * Unlike the persistent module, the callable passes the constructor values to the three
     * setters rather than false.
     */
    override fun clear(): Completable {
        return Completable.fromCallable {

            updateShouldUseFingerprint(secureAccountWithFingerprint)
            updatePurchaseValidationRequired(securePurchasesWithPass)
            setSecurePurchaseOptionShownOnce(securePurchaseOptionShownOnce)
        }
    }

    private fun setSecurePurchaseOptionShownOnce(value: Boolean): Completable {
        return Completable.fromCallable {
            keyValueStore.put(SECURE_PURCHASE_OPTION_SHOWN_AT_CHECKOUT, value)
        }
    }
}
