package com.cynenix

/**
 * Receives the outcome of a biometric prompt.
 */
interface BiometricsAuthenticationCallback {
    /** The user was recognised. */
    fun onSuccess()

    /** Biometrics can't be used now (locked out, or the user chose the password instead). */
    fun onFallbackToPassword()
}
