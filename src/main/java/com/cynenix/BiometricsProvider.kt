package com.cynenix

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Lets the user prove who they are with the device's biometrics (fingerprint, face) instead of
 * typing the password.
 */
interface BiometricsProvider {
    /** Prepares the prompt over [activity]; its results go to [callback]. */
    fun initializeBiometricsPrompt(activity: AppCompatActivity, callback: BiometricsAuthenticationCallback)

    /** Prepares the prompt over [fragment]; its results go to [callback]. */
    fun initializeBiometricsPrompt(fragment: Fragment, callback: BiometricsAuthenticationCallback)

    /** Whether the device has biometric hardware, enrolled or not. */
    fun hasHardwareSupport(): Boolean

    /** Whether biometrics are enrolled and usable for authentication. */
    fun hasBiometricsRegistered(): Boolean

    /** Shows the prompt prepared by [initializeBiometricsPrompt]. */
    fun authenticate()
}
