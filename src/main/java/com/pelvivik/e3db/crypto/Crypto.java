package com.pelvivik.e3db.crypto;

import com.pelvivik.e3db.CipherWithNonce;
import com.pelvivik.e3db.Signature;

/**
 * The crypto API used by E3db for cryptographic primitives
 *
 * Provides symmetric and asymmetric crypto, as well as signing.
 *
 */

public interface Crypto {

    byte[] newPrivateKey();

    byte[] getPublicKey(byte[] privateKey);

   byte[] newPrivateSigningKey();

    /**
     * Expects a key from newPrivateSigningKey, not one from newPrivateKey.
     */
    byte[] getPublicSigningKey(byte[] privateSigningKey);

    byte[] newSecretKey();

    CipherWithNonce encryptBox(byte[] message, byte[] publicKey, byte[] privateKey);

    byte[] decryptBox(CipherWithNonce box, byte[] publicKey, byte[] privateKey);

    byte[] signature(byte[] message, byte[] privateSigningKey);

    boolean verify(Signature signature, byte[] message, byte[] publicSigningKey);

    /**
     * Takes the box produced by encryptSecretBox; decrypting needs the same secret key that
     * encrypted it.
     */
    byte[] decryptSecretBox(CipherWithNonce box, byte[] secretKey);

    CipherWithNonce encryptSecretBox(byte[] message, byte[] secretKey);

}
