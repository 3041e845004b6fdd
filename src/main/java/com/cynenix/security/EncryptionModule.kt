/*
 * Both directions take and return strings, so encrypted values are stored or sent as text.
 */
package com.cynenix.security

/**
 * Encrypts and decrypts string values: stored data through the local key (LocalEncryptionModule),
 * requests and responses of the agency API through the shared one (MtsEncryptionModule).
 */
interface EncryptionModule {

    fun encrypt(value: String): String

    fun decrypt(value: String): String
}
