// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

/**
 * An {@link EAKInfo} held on the device, written to and read from text (a JSON object with the
 * fields eak, authorizer_id, authorizer_public_key, signer_id and signer_signing_key; the server
 * answers the same fields).
 */
public final class LocalEAKInfo implements EAKInfo {
    private final String key;
    private final UUID authorizerId;
    private final String authorizerPublicKey;
    private final UUID signerId;
    private final String signerSigningKey;

    public LocalEAKInfo(String key, UUID authorizerId, String authorizerPublicKey, UUID signerId,
                        String signerSigningKey) {
        this.key = key;
        this.authorizerId = authorizerId;
        this.authorizerPublicKey = authorizerPublicKey;
        this.signerId = signerId;
        this.signerSigningKey = signerSigningKey;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public UUID getAuthorizerId() {
        return authorizerId;
    }

    @Override
    public String getAuthorizerPublicKey() {
        return authorizerPublicKey;
    }

    @Override
    public UUID getSignerId() {
        return signerId;
    }

    @Override
    public String getSignerSigningKey() {
        return signerSigningKey;
    }

    public String encode() {
        return toJson().toString();
    }

    /** Reads what {@link #encode()} wrote; throws IllegalArgumentException on anything else. */
    public static LocalEAKInfo decode(String encoded) {
        try {
            return fromJson(JsonParser.parseString(encoded).getAsJsonObject());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("not an encoded access key", e);
        }
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("eak", key);
        json.addProperty("authorizer_id", authorizerId.toString());
        json.addProperty("authorizer_public_key", authorizerPublicKey);
        json.addProperty("signer_id", signerId.toString());
        json.addProperty("signer_signing_key", signerSigningKey);
        return json;
    }

    static LocalEAKInfo fromJson(JsonObject json) {
        return new LocalEAKInfo(
            required(json, "eak"),
            UUID.fromString(required(json, "authorizer_id")),
            required(json, "authorizer_public_key"),
            UUID.fromString(required(json, "signer_id")),
            required(json, "signer_signing_key"));
    }

    static String required(JsonObject json, String name) {
        JsonElement element = json.get(name);
        if (element == null || !element.isJsonPrimitive()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return element.getAsString();
    }
}
