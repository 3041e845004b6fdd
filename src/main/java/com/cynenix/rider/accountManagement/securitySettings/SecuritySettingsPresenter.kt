/*
 * Reads the two security settings, writes the rider's changes and keeps the screen in step with
 * what is stored. Every write goes through store, which reads both settings again after success or
 * failure, so a toggle that could not be saved snaps back. Turning the fingerprint off is written
 * at once. Turning it on waits for the biometric prompt: its success writes true, and its fallback
 * re-reads, undoing the pending toggle. initializeBiometrics must therefore be called before
 * onFingerprintToggled.
 */
package com.cynenix.rider.accountManagement.securitySettings

import androidx.appcompat.app.AppCompatActivity
import com.cynenix.BiometricsAuthenticationCallback
import com.cynenix.BiometricsProvider
import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.userSecuritySettings.UserSecuritySettingsModule
import io.reactivex.Completable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the security settings: reads and stores the rider's choices; the fingerprint is
 * only turned on once the rider has proved it with the biometric prompt.
 */
class SecuritySettingsPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider,
    private val userSecuritySettingsModule: UserSecuritySettingsModule,
    private val biometricsProvider: BiometricsProvider
) : CynenixBasePresenter<SecuritySettingsView>(), DisposableHandler by DisposingDisposableHandler() {

    /** Prepares the biometric prompt over [activity]; its answer turns the fingerprint setting on. */
    fun initializeBiometrics(activity: AppCompatActivity) {
        biometricsProvider.initializeBiometricsPrompt(activity, object : BiometricsAuthenticationCallback {
            override fun onSuccess() {
                // True is written only here, after the prompt succeeds; the toggle's own tap never
                // stores it.
                store(userSecuritySettingsModule.updateShouldUseFingerprint(true))
            }

            override fun onFallbackToPassword() {
                refresh()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        refresh()
    }

    private fun refresh() {
        // zipWith needs both reads to succeed, and if either fails nothing is shown and the error
        // is only logged. The BiFunction is spelled out with its types for RxJava's Java
        // interface.
        subscriptions.add(
            userSecuritySettingsModule.shouldPurchaseRequireValidation()
                .zipWith(userSecuritySettingsModule.shouldUseFingerprintForSecureCheck(),
                    BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { purchase, fingerprint -> purchase to fingerprint })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ (securePurchase, useFingerprint) ->
                    view?.showSecurePurchaseSetting(securePurchase)
                    // Visibility follows the hardware check, made again on each refresh; the
                    // stored value only sets the cell's state.
                    view?.showFingerprintSetting(biometricsProvider.hasHardwareSupport(), useFingerprint)
                }, {
                    Timber.tag("REPORT_TAG").e(it, "Could not read the security settings")
                })
        )
    }

    fun onSecurePurchaseToggled(isEnabled: Boolean) {
        store(userSecuritySettingsModule.updatePurchaseValidationRequired(isEnabled))
    }

    /**
     * Turning the fingerprint off is stored at once; turning it on needs enrolled biometrics and a
     * recognised finger first.
     */
    fun onFingerprintToggled(isEnabled: Boolean) {
        // Order matters: switching off comes first and needs no biometrics check, so a rider whose
        // fingerprints were removed can still turn it off.
        when {
            !isEnabled -> store(userSecuritySettingsModule.updateShouldUseFingerprint(false))
            !biometricsProvider.hasBiometricsRegistered() -> {
                view?.showGlobalError(R.string.ra_security_settings_no_fingerprint)
                // Refreshing puts the cell back to the stored value.
                refresh()
            }
            else -> biometricsProvider.authenticate()
        }
    }

    fun onChangePasswordClicked() {
        view?.navigateToChangePassword()
    }

    private fun store(update: Completable) {
        // Both outcomes end in refresh, so after a write attempt the cells show what is stored; a
        // failure also shows the common error.
        subscriptions.add(
            update.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ refresh() }, {
                    Timber.tag("REPORT_TAG").e(it, "Could not store the security settings")
                    view?.showGlobalError(R.string.ra_common_error)
                    refresh()
                })
        )
    }
}
