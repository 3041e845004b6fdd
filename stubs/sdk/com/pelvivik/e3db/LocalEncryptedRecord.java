// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvivik.e3db.crypto.Crypto;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A record encrypted on the device, as one line of text: {@code META.DATA.SIGNATURE}, each part
 * base64url without padding.
 *
 * <ul>
 *   <li>META: the JSON object {@code {"writer_id", "user_id", "type", "plain": {name: value}}};</li>
 *   <li>DATA: the JSON object {@code {name: box}}, each secret field a secret box under the access
 *       key, written as {@link CipherWithNonce#encode()};</li>
 *   <li>SIGNATURE: the writer's Ed25519 signature of the ASCII text {@code META.DATA}.</li>
 * </ul>
 */
public final class LocalEncryptedRecord {
    private static final int SIGNATURE_SIZE = 64;

    private final String metaPart;
    private final String dataPart;
    private final byte[] signature;

    private LocalEncryptedRecord(String metaPart, String dataPart, byte[] signature) {
        this.metaPart = metaPart;
        this.dataPart = dataPart;
        this.signature = signature;
    }

    /** Signs and assembles a record from its parts (the secret fields already boxed). */
    static LocalEncryptedRecord create(UUID writerId, UUID userId, String type, Map<String, String> plain,
                                       Map<String, String> boxedData, Crypto crypto, byte[] privateSigningKey) {
        JsonObject meta = new JsonObject();
        meta.addProperty("writer_id", writerId.toString());
        meta.addProperty("user_id", userId.toString());
        meta.addProperty("type", type);
        JsonObject plainJson = new JsonObject();
        for (Map.Entry<String, String> entry : plain.entrySet()) {
            plainJson.addProperty(entry.getKey(), entry.getValue());
        }
        meta.add("plain", plainJson);
        JsonObject dataJson = new JsonObject();
        for (Map.Entry<String, String> entry : boxedData.entrySet()) {
            dataJson.addProperty(entry.getKey(), entry.getValue());
        }
        String metaPart = CipherWithNonce.b64(meta.toString().getBytes(StandardCharsets.UTF_8));
        String dataPart = CipherWithNonce.b64(dataJson.toString().getBytes(StandardCharsets.UTF_8));
        return new LocalEncryptedRecord(metaPart, dataPart, crypto.signature(signedText(metaPart, dataPart), privateSigningKey));
    }

    public String encode() {
        return metaPart + "." + dataPart + "." + CipherWithNonce.b64(signature);
    }

    /**
     * Reads what {@link #encode()} wrote; null for text of another shape (plain text, say). Only the
     * shape is checked here: a record changed within its parts reads, and then fails verification.
     */
    public static LocalEncryptedRecord decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        String[] parts = encoded.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            CipherWithNonce.unb64(parts[0]);
            CipherWithNonce.unb64(parts[1]);
            byte[] signature = CipherWithNonce.unb64(parts[2]);
            return signature.length == SIGNATURE_SIZE ? new LocalEncryptedRecord(parts[0], parts[1], signature) : null;
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    /**
     * The boxed secret fields, name to {@link CipherWithNonce#encode()}; throws a RuntimeException
     * when the data part isn't such a JSON object.
     */
    Map<String, String> boxedData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : parse(dataPart).entrySet()) {
            data.put(field.getKey(), field.getValue().getAsString());
        }
        return data;
    }

    byte[] signedBytes() {
        return signedText(metaPart, dataPart);
    }

    Signature signature() {
        return new Signature(signature);
    }

    private static byte[] signedText(String metaPart, String dataPart) {
        return (metaPart + "." + dataPart).getBytes(StandardCharsets.US_ASCII);
    }

    private static JsonObject parse(String part) {
        return JsonParser.parseString(new String(CipherWithNonce.unb64(part), StandardCharsets.UTF_8))
            .getAsJsonObject();
    }
}
