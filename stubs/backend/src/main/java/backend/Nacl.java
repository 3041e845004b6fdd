// Part of the backend replacement (see BackendServer): the NaCl-compatible crypto its encryption
// side needs, through Bouncy Castle, in the wire format of the e3db client stand-in.
package backend;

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
import java.util.Base64;

/**
 * X25519 boxes and XSalsa20-Poly1305 secret boxes (written {@code base64url(cipher).base64url(nonce)},
 * the 16-byte tag first in the cipher), Ed25519 signatures, and base64url without padding.
 */
final class Nacl {
    private static final int KEY_SIZE = 32;
    private static final int NONCE_SIZE = 24;
    private static final int TAG_SIZE = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Nacl() {
    }

    static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static byte[] unb64(String text) {
        return Base64.getUrlDecoder().decode(text);
    }

    static byte[] randomKey() {
        byte[] key = new byte[KEY_SIZE];
        RANDOM.nextBytes(key);
        return key;
    }

    static byte[] publicKey(byte[] privateKey) {
        byte[] publicKey = new byte[X25519.POINT_SIZE];
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
        return publicKey;
    }

    static byte[] publicSigningKey(byte[] privateSigningKey) {
        return new Ed25519PrivateKeyParameters(privateSigningKey, 0).generatePublicKey().getEncoded();
    }

    static byte[] sign(byte[] message, byte[] privateSigningKey) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(privateSigningKey, 0));
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    static boolean verify(byte[] signature, byte[] message, byte[] publicSigningKey) {
        if (publicSigningKey.length != Ed25519PublicKeyParameters.KEY_SIZE) {
            return false;
        }
        Ed25519Signer verifier = new Ed25519Signer();
        verifier.init(false, new Ed25519PublicKeyParameters(publicSigningKey, 0));
        verifier.update(message, 0, message.length);
        return verifier.verifySignature(signature);
    }

    /** A box from privateKey's owner to publicKey's owner, as text. */
    static String box(byte[] message, byte[] publicKey, byte[] privateKey) {
        return secretBox(message, boxKey(publicKey, privateKey));
    }

    static byte[] openBox(String box, byte[] publicKey, byte[] privateKey) {
        return openSecretBox(box, boxKey(publicKey, privateKey));
    }

    static String secretBox(byte[] message, byte[] key) {
        byte[] nonce = new byte[NONCE_SIZE];
        RANDOM.nextBytes(nonce);
        XSalsa20Engine stream = stream(key, nonce);
        byte[] macKey = macKey(stream);
        byte[] cipher = new byte[TAG_SIZE + message.length];
        stream.processBytes(message, 0, message.length, cipher, TAG_SIZE);
        System.arraycopy(tag(macKey, cipher), 0, cipher, 0, TAG_SIZE);
        return b64(cipher) + "." + b64(nonce);
    }

    /** Opens a secret box; throws SecurityException when it doesn't authenticate with key. */
    static byte[] openSecretBox(String box, byte[] key) {
        String[] parts = box.split("\\.", -1);
        if (parts.length != 2) {
            throw new SecurityException("malformed box");
        }
        byte[] cipher = unb64(parts[0]);
        byte[] nonce = unb64(parts[1]);
        if (cipher.length < TAG_SIZE || nonce.length != NONCE_SIZE) {
            throw new SecurityException("malformed box");
        }
        XSalsa20Engine stream = stream(key, nonce);
        if (!Arrays.constantTimeAreEqual(TAG_SIZE, tag(macKey(stream), cipher), 0, cipher, 0)) {
            throw new SecurityException("box does not authenticate with this key");
        }
        byte[] message = new byte[cipher.length - TAG_SIZE];
        stream.processBytes(cipher, TAG_SIZE, message.length, message, 0);
        return message;
    }

    private static XSalsa20Engine stream(byte[] key, byte[] nonce) {
        if (key.length != KEY_SIZE) {
            throw new SecurityException("key must be " + KEY_SIZE + " bytes");
        }
        XSalsa20Engine engine = new XSalsa20Engine();
        engine.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        return engine;
    }

    private static byte[] macKey(XSalsa20Engine stream) {
        byte[] macKey = new byte[KEY_SIZE];
        stream.processBytes(new byte[KEY_SIZE], 0, KEY_SIZE, macKey, 0);
        return macKey;
    }

    private static byte[] tag(byte[] macKey, byte[] cipher) {
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(macKey));
        mac.update(cipher, TAG_SIZE, cipher.length - TAG_SIZE);
        byte[] tag = new byte[TAG_SIZE];
        mac.doFinal(tag, 0);
        return tag;
    }

    /** HSalsa20 (zero nonce) of the X25519 shared point. */
    private static byte[] boxKey(byte[] publicKey, byte[] privateKey) {
        byte[] shared = new byte[X25519.POINT_SIZE];
        if (publicKey.length != X25519.POINT_SIZE
                || !X25519.calculateAgreement(privateKey, 0, publicKey, 0, shared, 0)) {
            throw new SecurityException("public key gives no shared secret");
        }
        int[] input = new int[16];
        int[] constants = Pack.littleEndianToInt("expand 32-byte k".getBytes(StandardCharsets.US_ASCII), 0, 4);
        input[0] = constants[0];
        input[5] = constants[1];
        input[10] = constants[2];
        input[15] = constants[3];
        Pack.littleEndianToInt(shared, 0, input, 1, 4);
        Pack.littleEndianToInt(shared, 16, input, 11, 4);
        int[] x = new int[16];
        Salsa20Engine.salsaCore(20, input, x);
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] out = new byte[32];
        for (int i = 0; i < words.length; i++) {
            Pack.intToLittleEndian(x[words[i]] - input[words[i]], out, i * 4);
        }
        return out;
    }
}
