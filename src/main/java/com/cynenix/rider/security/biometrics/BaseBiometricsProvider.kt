/*
 * Creates an AES key in the Android Keystore and returns a Cipher initialized for encryption with
 * it, so that subclasses can tie a biometric prompt to a key that needs user authentication. The
 * order is fixed: generateKey loads the keystore and creates the key under a hard-coded alias,
 * then generateCipher fetches that same alias. Failures in either step are logged and never
 * rethrown, so the caller only ever sees a Cipher or null. The KeyguardManager is exposed so
 * subclasses can check for a secure lock screen.
 */
package com.cynenix.rider.security.biometrics

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.cynenix.BiometricsProvider

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

import timber.log.Timber

abstract class BaseBiometricsProvider(
    val context: Context
) : BiometricsProvider {

    protected val keyguardManager: KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    /**
     * Each call runs key generation again under the same alias before it builds the cipher.
     */
    protected fun generateKeyAndReturnCipher(): Cipher? {
        // Must match the alias passed to KeyGenParameterSpec.Builder in generateKey, or getKey
        // will not find the generated key.
        val keyName = "DEFAULT_KEY_NAME"
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        generateKey(keyStore, keyGenerator)
        return generateCipher(keyStore, keyName)
    }

    private fun generateKey(keyStore: KeyStore, keyGenerator: KeyGenerator) {
        try {
            // The keystore must be loaded before getKey in generateCipher can read from it. That
            // load happens only here, which is why generateKey has to run first.
            keyStore.load(null)
            // The spec, with its CBC mode, PKCS7 padding and user-authentication requirement, is
            // applied only on API 24 and above. Its mode and padding must match the transformation
            // string built in generateCipher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        "DEFAULT_KEY_NAME",
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
            }
            keyGenerator.generateKey()
        } catch (e: Exception) {
            // The error is logged and swallowed, so generateCipher still runs and returns null if
            // no usable key exists.
            Timber.tag("REPORT_TAG").e(e)
        }

    }

    private fun generateCipher(keyStore: KeyStore, keyName: String): Cipher? {
        try {
            val cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            // If no key exists under the alias, the cast fails, the catch block logs it, and the
            // method returns null.
            val key = keyStore.getKey(keyName, null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher
        } catch (e: Exception) {
            Timber.tag("REPORT_TAG").e(e)
            return null
        }
    }

}
