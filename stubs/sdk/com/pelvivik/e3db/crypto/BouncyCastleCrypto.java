// Stands in for the Pelvivik E3DB SDK's crypto (com.pelvivik.e3db), whose package is not served: a
// small replacement implementing the project's Crypto interface with Bouncy Castle primitives.
package com.pelvivik.e3db.crypto;

import com.pelvivik.e3db.CipherWithNonce;
import com.pelvivik.e3db.Signature;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The NaCl constructions, built from Bouncy Castle's lightweight primitives (no JCA provider, so
 * it doesn't meet the platform's own Bouncy Castle on Android):
 *
 * <ul>
 *   <li>public-key box: X25519 agreement, HSalsa20 of the shared point, then the secret box;</li>
 *   <li>secret box: XSalsa20 with a random 24-byte nonce, Poly1305 keyed by the first 32 bytes of
 *       the key stream; the cipher is the 16-byte tag followed by the encrypted message;</li>
 *   <li>signatures: Ed25519; a private signing key is the 32-byte seed.</li>
 * </ul>
 *
 * A box that fails to authenticate throws {@link SecurityException}.
 */
public final class BouncyCastleCrypto implements Crypto {
    private static final int KEY_SIZE = 32;
    private static final int NONCE_SIZE = 24;
    private static final int TAG_SIZE = 16;

    private final SecureRandom random = new SecureRandom();

    @Override
    public byte[] newPrivateKey() {
        byte[] privateKey = new byte[X25519.SCALAR_SIZE];
        X25519.generatePrivateKey(random, privateKey);
        return privateKey;
    }

    @Override
    public byte[] getPublicKey(byte[] privateKey) {
        byte[] publicKey = new byte[X25519.POINT_SIZE];
        X25519.generatePublicKey(checkSize(privateKey, X25519.SCALAR_SIZE), 0, publicKey, 0);
        return publicKey;
    }

    @Override
    public byte[] newPrivateSigningKey() {
        return new Ed25519PrivateKeyParameters(random).getEncoded();
    }

    @Override
    public byte[] getPublicSigningKey(byte[] privateSigningKey) {
        return new Ed25519PrivateKeyParameters(checkSize(privateSigningKey, Ed25519PrivateKeyParameters.KEY_SIZE), 0)
            .generatePublicKey()
            .getEncoded();
    }

    @Override
    public byte[] newSecretKey() {
        byte[] key = new byte[KEY_SIZE];
        random.nextBytes(key);
        return key;
    }

    @Override
    public CipherWithNonce encryptBox(byte[] message, byte[] publicKey, byte[] privateKey) {
        return encryptSecretBox(message, boxKey(publicKey, privateKey));
    }

    @Override
    public byte[] decryptBox(CipherWithNonce box, byte[] publicKey, byte[] privateKey) {
        return decryptSecretBox(box, boxKey(publicKey, privateKey));
    }

    @Override
    public byte[] signature(byte[] message, byte[] privateSigningKey) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(checkSize(privateSigningKey, Ed25519PrivateKeyParameters.KEY_SIZE), 0));
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    @Override
    public boolean verify(Signature signature, byte[] message, byte[] publicSigningKey) {
        if (publicSigningKey == null || publicSigningKey.length != Ed25519PublicKeyParameters.KEY_SIZE) {
            return false;
        }
        Ed25519Signer verifier = new Ed25519Signer();
        verifier.init(false, new Ed25519PublicKeyParameters(publicSigningKey, 0));
        verifier.update(message, 0, message.length);
        return verifier.verifySignature(signature.getBytes());
    }

    @Override
    public CipherWithNonce encryptSecretBox(byte[] message, byte[] secretKey) {
        byte[] nonce = new byte[NONCE_SIZE];
        random.nextBytes(nonce);
        XSalsa20Engine stream = stream(secretKey, nonce);
        byte[] macKey = macKey(stream);
        byte[] cipher = new byte[TAG_SIZE + message.length];
        stream.processBytes(message, 0, message.length, cipher, TAG_SIZE);
        System.arraycopy(tag(macKey, cipher), 0, cipher, 0, TAG_SIZE);
        return new CipherWithNonce(cipher, nonce);
    }

    @Override
    public byte[] decryptSecretBox(CipherWithNonce box, byte[] secretKey) {
        byte[] cipher = box.getCipher();
        byte[] nonce = box.getNonce();
        if (cipher.length < TAG_SIZE || nonce.length != NONCE_SIZE) {
            throw new SecurityException("malformed box");
        }
        XSalsa20Engine stream = stream(secretKey, nonce);
        if (!Arrays.constantTimeAreEqual(TAG_SIZE, tag(macKey(stream), cipher), 0, cipher, 0)) {
            throw new SecurityException("box does not authenticate with this key");
        }
        byte[] message = new byte[cipher.length - TAG_SIZE];
        stream.processBytes(cipher, TAG_SIZE, message.length, message, 0);
        return message;
    }

    /** The XSalsa20 key stream for key and nonce. */
    private static XSalsa20Engine stream(byte[] secretKey, byte[] nonce) {
        if (nonce.length != NONCE_SIZE) {
            throw new SecurityException("nonce must be " + NONCE_SIZE + " bytes");
        }
        XSalsa20Engine engine = new XSalsa20Engine();
        engine.init(true, new ParametersWithIV(new KeyParameter(checkSize(secretKey, KEY_SIZE)), nonce));
        return engine;
    }

    /** The Poly1305 key: the stream's first 32 bytes (the message is encrypted with the rest). */
    private static byte[] macKey(XSalsa20Engine stream) {
        byte[] macKey = new byte[KEY_SIZE];
        stream.processBytes(new byte[KEY_SIZE], 0, KEY_SIZE, macKey, 0);
        return macKey;
    }

    /** The Poly1305 tag of the encrypted part of cipher (after its tag's place). */
    private static byte[] tag(byte[] macKey, byte[] cipher) {
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(cipher, TAG_SIZE, cipher.length - TAG_SIZE);
        byte[] tag = new byte[TAG_SIZE];
        mac.doFinal(tag, 0);
        return tag;
    }

    /** The box key: HSalsa20 of the X25519 shared point with a zero nonce. */
    private static byte[] boxKey(byte[] publicKey, byte[] privateKey) {
        byte[] shared = new byte[X25519.POINT_SIZE];
        if (!X25519.calculateAgreement(checkSize(privateKey, X25519.SCALAR_SIZE), 0,
                checkSize(publicKey, X25519.POINT_SIZE), 0, shared, 0)) {
            throw new SecurityException("public key gives no shared secret");
        }
        return hSalsa20(shared, new byte[16]);
    }

    private static byte[] hSalsa20(byte[] key, byte[] nonce16) {
        int[] input = new int[16];
        int[] constants = Pack.littleEndianToInt("expand 32-byte k".getBytes(StandardCharsets.US_ASCII), 0, 4);
        input[0] = constants[0];
        input[5] = constants[1];
        input[10] = constants[2];
        input[15] = constants[3];
        Pack.littleEndianToInt(key, 0, input, 1, 4);
        Pack.littleEndianToInt(key, 16, input, 11, 4);
        Pack.littleEndianToInt(nonce16, 0, input, 6, 4);
        int[] x = new int[16];
        // salsaCore adds the input back after the rounds; HSalsa20 takes the words before that
        Salsa20Engine.salsaCore(20, input, x);
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] out = new byte[32];
        for (int i = 0; i < words.length; i++) {
            Pack.intToLittleEndian(x[words[i]] - input[words[i]], out, i * 4);
        }
        return out;
    }

    private static byte[] checkSize(byte[] key, int size) {
        if (key == null || key.length != size) {
            throw new SecurityException("key must be " + size + " bytes");
        }
        return key;
    }
}
