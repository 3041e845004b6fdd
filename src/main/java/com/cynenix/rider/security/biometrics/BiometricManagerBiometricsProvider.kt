/*
 * Shows an androidx BiometricPrompt bound to a Keystore-backed cipher and passes the outcome to a
 * BiometricsAuthenticationCallback. One of the initializeBiometricsPrompt overloads must run
 * before authenticate; otherwise authenticate still creates the key and cipher but shows nothing.
 * Success maps to onSuccess, while lockout and the negative (password) button map to
 * onFallbackToPassword. Every other error, and every failed match, is only logged.
 */
package com.cynenix.rider.security.biometrics

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import com.cynenix.BiometricsAuthenticationCallback
import com.cynenix.rider.R

import java.util.concurrent.Executor

import timber.log.Timber

class BiometricManagerBiometricsProvider(
    context: Context,
    private val executor: Executor,
    private val biometricManager: BiometricManager
) : BaseBiometricsProvider(context) {

    /**
     * Null until an initializeBiometricsPrompt overload runs. Each later call replaces the
     * previous prompt and its callback.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun initializeBiometricsPrompt(
        activity: AppCompatActivity,
        callback: BiometricsAuthenticationCallback
    ) {
        biometricPrompt = BiometricPrompt(
            activity,
            executor,
            createAuthenticationCallback(callback)
        )
    }

    override fun initializeBiometricsPrompt(
        fragment: Fragment,
        callback: BiometricsAuthenticationCallback
    ) {
        biometricPrompt = BiometricPrompt(
            fragment,
            executor,
            createAuthenticationCallback(callback)
        )
    }

    override fun hasHardwareSupport(): Boolean {
        // Counts as supported even when no biometric is enrolled. Any other result from
        // canAuthenticate, such as missing hardware, gives false.
        return biometricManager.canAuthenticate() in intArrayOf(
            BiometricManager.BIOMETRIC_SUCCESS,
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        )
    }

    /**
     * Biometrics are enrolled and the device has a secure lock screen.
     */
    override fun hasBiometricsRegistered(): Boolean {
        // Stricter than hasHardwareSupport: BIOMETRIC_ERROR_NONE_ENROLLED gives true there but
        // false here.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            && keyguardManager.isKeyguardSecure
    }

    override fun authenticate() {
        // When no cipher can be produced, no prompt is shown and the callback is never called.
        getCrypto()?.let {
            try {
                // Exceptions thrown while showing the prompt are logged only, and the callback is
                // not notified.
                biometricPrompt?.authenticate(createPromptInfo(), it)
            } catch (e: Exception) {
                Timber.tag("REPORT_TAG").e(e)
            }
        }
    }

    private fun getCrypto(): BiometricPrompt.CryptoObject? {
        generateKeyAndReturnCipher()?.let {
            return BiometricPrompt.CryptoObject(it)
        }
        return null
    }

    private fun createPromptInfo(): BiometricPrompt.PromptInfo {
        // Pressing the negative button raises ERROR_NEGATIVE_BUTTON, which the callback below
        // turns into onFallbackToPassword.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.ra_modal_auth_fingerprint_title))
            .setDescription(context.getString(R.string.ra_modal_auth_fingerprint_body))
            .setConfirmationRequired(false)
            .setNegativeButtonText(context.getString(R.string.ra_modal_auth_use_password_btn))
            .build()
    }

    private fun createAuthenticationCallback(
        callback: BiometricsAuthenticationCallback
    ): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Only success is signalled; the CryptoObject in result is not passed on.
                callback.onSuccess()
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Timber.w("BiometricPrompt onAuthenticationError $errorCode:$errString")
                // Errors outside these three, such as a user cancel, reach the caller only as a
                // log line.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT
                    || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT
                    || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    callback.onFallbackToPassword()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A single rejected biometric leaves the prompt open, and the caller is not told.
                Timber.w("BiometricPrompt onAuthenticationFailed")
            }
        }
    }
}
