/*
 * Exposes the shared encryption client as an EncryptionModule by sending encrypt and decrypt
 * through its Mts-data methods. Decryption may throw E3DBVerificationException.
 */
package com.cynenix.encryption

import com.cynenix.security.EncryptionModule
import com.pelvivik.e3db.E3DBVerificationException

class MtsEncryptionModule(private val encryptionClient: Client) : EncryptionModule {

    override fun encrypt(value: String): String =
        encryptionClient.encryptMtsData(value)

    @Throws(E3DBVerificationException::class)
    override fun decrypt(value: String): String =
        encryptionClient.decryptMtsData(value)
}
