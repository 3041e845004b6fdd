// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

/**
 * A registered client: its id and API credentials at the server, the server's host, and its key
 * pairs (X25519 for boxes, Ed25519 for signatures; base64url). Made by {@link Client#register},
 * kept as {@link #toJson()} text in a {@link ConfigStore}.
 */
public final class Config {
    /** The server's address as the client was registered with it, e.g. https://encryption-api.example. */
    public final String host;

    final UUID clientId;
    final String name;
    final String apiKeyId;
    final String apiSecret;
    final String publicKey;
    final String privateKey;
    final String publicSigningKey;
    final String privateSigningKey;

    Config(String host, UUID clientId, String name, String apiKeyId, String apiSecret, String publicKey,
           String privateKey, String publicSigningKey, String privateSigningKey) {
        this.host = host;
        this.clientId = clientId;
        this.name = name;
        this.apiKeyId = apiKeyId;
        this.apiSecret = apiSecret;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.publicSigningKey = publicSigningKey;
        this.privateSigningKey = privateSigningKey;
    }

    /** Reads what {@link #toJson()} wrote; throws IllegalArgumentException on anything else. */
    public static Config fromJson(String json) {
        if (json == null) {
            throw new IllegalArgumentException("no config");
        }
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return new Config(
                LocalEAKInfo.required(o, "host"),
                UUID.fromString(LocalEAKInfo.required(o, "client_id")),
                LocalEAKInfo.required(o, "name"),
                LocalEAKInfo.required(o, "api_key_id"),
                LocalEAKInfo.required(o, "api_secret"),
                LocalEAKInfo.required(o, "public_key"),
                LocalEAKInfo.required(o, "private_key"),
                LocalEAKInfo.required(o, "public_signing_key"),
                LocalEAKInfo.required(o, "private_signing_key"));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("not a client config", e);
        }
    }

    public String toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("host", host);
        o.addProperty("client_id", clientId.toString());
        o.addProperty("name", name);
        o.addProperty("api_key_id", apiKeyId);
        o.addProperty("api_secret", apiSecret);
        o.addProperty("public_key", publicKey);
        o.addProperty("private_key", privateKey);
        o.addProperty("public_signing_key", publicSigningKey);
        o.addProperty("private_signing_key", privateSigningKey);
        return o.toString();
    }

    /**
     * Loads the kept config through the store; a store that throws instead of telling the handler
     * is reported to the handler as a failure.
     */
    public static void loadConfigSecurely(ConfigStore store, ConfigStore.LoadHandler handler) {
        try {
            store.load(handler);
        } catch (RuntimeException e) {
            handler.loadConfigDidFail(e);
        }
    }
}
