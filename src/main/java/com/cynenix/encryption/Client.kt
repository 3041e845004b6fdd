/*
 * Registration sets up the keys that the later calls rely on: the local key for stored data, and
 * the MTS keys for agency API traffic.
 */
package com.cynenix.encryption

import com.pelvivik.e3db.E3DBVerificationException
import io.reactivex.Completable

/**
 * The app's end-to-end encryption client: registers this installation with the encryption
 * service, then encrypts and decrypts stored data with the local key and the agency API's
 * requests and responses with the shared (MTS) keys.
 */
interface Client {

    /** Sets the client up on the device, then with the agency's server. */
    fun registerClient(clientName: String): Completable

    fun encryptLocalData(dataToEncrypt: String): String

    /**
     * Returns the encrypted value as a String; decryptMtsData reverses it.
     */
    fun encryptMtsData(dataToEncrypt: String): String

    /**
     * Both decrypt calls declare E3DBVerificationException for a value that fails verification.
     */
    @Throws(E3DBVerificationException::class)
    fun decryptLocalData(value: String): String

    @Throws(E3DBVerificationException::class)
    fun decryptMtsData(value: String): String
}
