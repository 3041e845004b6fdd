/*
 * Exposes the shared encryption client as an EncryptionModule by sending encrypt and decrypt
 * through its local-data methods. Decryption may throw E3DBVerificationException.
 */
package com.cynenix.encryption

import com.cynenix.security.EncryptionModule
import com.pelvivik.e3db.E3DBVerificationException

class LocalEncryptionModule(private val encryptionClient: Client) : EncryptionModule {

    override fun encrypt(value: String): String =
        encryptionClient.encryptLocalData(value)

    @Throws(E3DBVerificationException::class)
    override fun decrypt(value: String): String =
        encryptionClient.decryptLocalData(value)
}
