// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

import android.util.Base64;

/**
 * The output of a box or secret box: the cipher text (its 16-byte authenticator first) and the
 * 24-byte nonce it was made with. Written as text as `base64url(cipher).base64url(nonce)`.
 */
public final class CipherWithNonce {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private final byte[] cipher;
    private final byte[] nonce;

    public CipherWithNonce(byte[] cipher, byte[] nonce) {
        this.cipher = cipher.clone();
        this.nonce = nonce.clone();
    }

    public byte[] getCipher() {
        return cipher.clone();
    }

    public byte[] getNonce() {
        return nonce.clone();
    }

    /** The box as `base64url(cipher).base64url(nonce)`. */
    public String encode() {
        return b64(cipher) + "." + b64(nonce);
    }

    /** Reads what {@link #encode()} wrote; throws IllegalArgumentException on anything else. */
    public static CipherWithNonce decode(String encoded) {
        int dot = encoded.indexOf('.');
        if (dot < 0 || encoded.indexOf('.', dot + 1) >= 0) {
            throw new IllegalArgumentException("not a cipher with nonce");
        }
        return new CipherWithNonce(unb64(encoded.substring(0, dot)), unb64(encoded.substring(dot + 1)));
    }

    static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAGS);
    }

    static byte[] unb64(String text) {
        return Base64.decode(text, FLAGS);
    }
}
