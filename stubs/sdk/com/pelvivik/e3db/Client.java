// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls. Its remote calls go to the backend
// replacement server in stubs/.
package com.pelvivik.e3db;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvivik.e3db.crypto.BouncyCastleCrypto;
import com.pelvivik.e3db.crypto.Crypto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A registered client: encrypts and decrypts records on the device, and keeps its access keys at
 * the server.
 *
 * <h2>Keys and records</h2>
 * Each client has an X25519 key pair (boxes) and an Ed25519 key pair (signatures). The records one
 * writer writes of one type are encrypted under one random 32-byte access key (AK); a reader holds
 * the AK boxed for it by an authorizer (an {@link EAKInfo}: box from the authorizer's private key to
 * the reader's public key). A record's secret fields are secret boxes under the AK and the writer
 * signs the record ({@link LocalEncryptedRecord}); {@link #decryptExisting} checks the signature
 * with the key's signer signing key and opens the fields, and refuses with
 * {@link E3DBVerificationException} a record that was changed or doesn't open with that key.
 *
 * <h2>Server endpoints</h2>
 * The calls go to the config's host, or to the address in the system property
 * {@code pelvivik.e3db.endpoint} (or else the environment variable {@code PELVIVIK_E3DB_ENDPOINT})
 * when set, e.g. {@code http://127.0.0.1:8089}. Bodies are JSON; keys and boxes are base64url
 * without padding, a box as {@code cipher.nonce} ({@link CipherWithNonce#encode()}). All but the
 * first call carry {@code Authorization: Basic base64(api_key_id:api_secret)}. Any answer outside
 * 2xx is a refusal ({@link Result.Error#error()}).
 * <ul>
 *   <li>{@code POST /v1/clients} {@code {"name", "public_key", "signing_key"}} registers a client;
 *       answers {@code {"client_id", "api_key_id", "api_secret"}}.</li>
 *   <li>{@code GET /v1/clients/{client_id}} answers a client's public side:
 *       {@code {"client_id", "name", "public_key", "signing_key"}}.</li>
 *   <li>{@code PUT /v1/access_keys/{writer_id}/{user_id}/{reader_id}/{type}} {@code {"eak"}} stores
 *       the AK of writer's records of type, boxed by the caller (the authorizer) for reader.</li>
 *   <li>{@code GET /v1/access_keys/{writer_id}/{user_id}/{reader_id}/{type}} (the caller is the
 *       reader) answers {@code {"eak", "authorizer_id", "authorizer_public_key", "signer_id",
 *       "signer_signing_key"}}: the signer is the writer; 404 when none is stored.</li>
 * </ul>
 * The remote calls run on a background thread and report to their {@link ResultHandler} there.
 */
public final class Client {
    static final String ENDPOINT_PROPERTY = "pelvivik.e3db.endpoint";
    static final String ENDPOINT_VARIABLE = "PELVIVIK_E3DB_ENDPOINT";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "e3db-client");
        thread.setDaemon(true);
        return thread;
    });
    private static final Crypto CRYPTO = new BouncyCastleCrypto();

    private final Config config;

    Client(Config config) {
        this.config = config;
    }

    /**
     * Makes key pairs for a new client, registers its public keys under clientName with the server
     * at host, and hands back its config (which holds the private keys: keep it in a ConfigStore).
     */
    public static void register(String clientName, String host, ResultHandler<Config> handler) {
        run(handler, () -> {
            byte[] privateKey = CRYPTO.newPrivateKey();
            byte[] privateSigningKey = CRYPTO.newPrivateSigningKey();
            String publicKey = CipherWithNonce.b64(CRYPTO.getPublicKey(privateKey));
            String publicSigningKey = CipherWithNonce.b64(CRYPTO.getPublicSigningKey(privateSigningKey));

            JsonObject body = new JsonObject();
            body.addProperty("name", clientName);
            body.addProperty("public_key", publicKey);
            body.addProperty("signing_key", publicSigningKey);
            JsonObject answer = call(host, null, "POST", body, "v1", "clients");

            return new Config(host, UUID.fromString(LocalEAKInfo.required(answer, "client_id")), clientName,
                LocalEAKInfo.required(answer, "api_key_id"), LocalEAKInfo.required(answer, "api_secret"),
                publicKey, CipherWithNonce.b64(privateKey), publicSigningKey, CipherWithNonce.b64(privateSigningKey));
        });
    }

    /** This client's id at the server. */
    public UUID clientId() {
        return config.clientId;
    }

    /**
     * Makes a new access key for this client's own records of type, stores it at the server boxed
     * for this client itself, and hands it back.
     */
    public void createWriterKey(String type, ResultHandler<LocalEAKInfo> handler) {
        run(handler, () -> {
            CipherWithNonce eak = CRYPTO.encryptBox(CRYPTO.newSecretKey(), publicKey(), privateKey());
            putAccessKey(type, clientId(), eak);
            return new LocalEAKInfo(eak.encode(), clientId(), config.publicKey, clientId(), config.publicSigningKey);
        });
    }

    /**
     * Lets reader read this client's records of type: boxes the stored access key for the reader's
     * public key and stores that at the server. The writer key must have been created.
     */
    public void share(String type, UUID readerId, ResultHandler<Void> handler) {
        run(handler, () -> {
            byte[] accessKey = openAccessKey(getAccessKey(clientId(), clientId(), type));
            JsonObject reader = call(config.host, this, "GET", null, "v1", "clients", readerId.toString());
            byte[] readerPublicKey = CipherWithNonce.unb64(LocalEAKInfo.required(reader, "public_key"));
            putAccessKey(type, readerId, CRYPTO.encryptBox(accessKey, readerPublicKey, privateKey()));
            return null;
        });
    }

    /**
     * Fetches the access key that opens the records of type that writerId wrote about userId, as
     * boxed for this client, and checks that it opens.
     */
    public void getReaderKey(UUID writerId, UUID userId, String type, ResultHandler<LocalEAKInfo> handler) {
        run(handler, () -> {
            LocalEAKInfo key = getAccessKey(writerId, userId, type);
            openAccessKey(key);
            return key;
        });
    }

    /**
     * Encrypts data's fields under the access key that key holds (an access key boxed for this
     * client), keeps plain unencrypted beside them, and signs the record as this client.
     */
    public LocalEncryptedRecord encryptRecord(String type, RecordData data, Map<String, String> plain, EAKInfo key) {
        byte[] accessKey = openAccessKey(key);
        Map<String, String> boxed = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : data.data().entrySet()) {
            boxed.put(field.getKey(),
                CRYPTO.encryptSecretBox(field.getValue().getBytes(StandardCharsets.UTF_8), accessKey).encode());
        }
        return LocalEncryptedRecord.create(clientId(), clientId(), type, plain, boxed, CRYPTO,
            CipherWithNonce.unb64(config.privateSigningKey));
    }

    /**
     * Verifies record's signature with key's signer signing key, then opens its fields with the access
     * key that key holds.
     *
     * @throws E3DBVerificationException when the signature doesn't verify (the record was changed or
     *     another writer signed it) or the fields don't open with this key
     */
    public RecordData decryptExisting(LocalEncryptedRecord record, EAKInfo key) throws E3DBVerificationException {
        byte[] signerKey;
        try {
            signerKey = CipherWithNonce.unb64(key.getSignerSigningKey());
        } catch (IllegalArgumentException e) {
            throw new E3DBVerificationException("signer signing key is malformed", e);
        }
        if (!CRYPTO.verify(record.signature(), record.signedBytes(), signerKey)) {
            throw new E3DBVerificationException("record signature does not verify");
        }
        Map<String, String> data = new LinkedHashMap<>();
        try {
            byte[] accessKey = openAccessKey(key);
            for (Map.Entry<String, String> field : record.boxedData().entrySet()) {
                byte[] value = CRYPTO.decryptSecretBox(CipherWithNonce.decode(field.getValue()), accessKey);
                data.put(field.getKey(), new String(value, StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // the box didn't authenticate (SecurityException), or the parts were malformed
            throw new E3DBVerificationException("record does not decrypt with this key", e);
        }
        return new RecordData(data);
    }

    private byte[] openAccessKey(EAKInfo key) {
        return CRYPTO.decryptBox(CipherWithNonce.decode(key.getKey()),
            CipherWithNonce.unb64(key.getAuthorizerPublicKey()), privateKey());
    }

    private LocalEAKInfo getAccessKey(UUID writerId, UUID userId, String type) throws IOException {
        return LocalEAKInfo.fromJson(call(config.host, this, "GET", null, "v1", "access_keys",
            writerId.toString(), userId.toString(), clientId().toString(), type));
    }

    /** Stores the access key of this client's own records of type, boxed by this client for reader. */
    private void putAccessKey(String type, UUID readerId, CipherWithNonce eak) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("eak", eak.encode());
        call(config.host, this, "PUT", body, "v1", "access_keys",
            clientId().toString(), clientId().toString(), readerId.toString(), type);
    }

    private byte[] publicKey() {
        return CipherWithNonce.unb64(config.publicKey);
    }

    private byte[] privateKey() {
        return CipherWithNonce.unb64(config.privateKey);
    }

    /** The server's base address: the endpoint setting when set, else the config's host. */
    static HttpUrl baseUrl(String host) {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            endpoint = System.getenv(ENDPOINT_VARIABLE);
        }
        return HttpUrl.get(endpoint == null || endpoint.isEmpty() ? host : endpoint);
    }

    /**
     * One JSON call to the server; answers the body as a JSON object (empty when there is none).
     * A client signs in with its API credentials; null calls without.
     */
    private static JsonObject call(String host, Client as, String method, JsonObject body, String... path)
            throws IOException {
        HttpUrl.Builder url = baseUrl(host).newBuilder();
        for (String segment : path) {
            url.addPathSegment(segment);
        }
        Request.Builder request = new Request.Builder()
            .url(url.build())
            .method(method, body == null ? null : RequestBody.create(body.toString(), JSON));
        if (as != null) {
            request.header("Authorization", Credentials.basic(as.config.apiKeyId, as.config.apiSecret));
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) {
                throw new Refusal(method + " " + url.build().encodedPath() + " answered " + response.code() + ": " + text);
            }
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** Runs work on a background thread and tells handler its value or what went wrong. */
    private static <T> void run(ResultHandler<T> handler, Callable<T> work) {
        BACKGROUND.execute(() -> {
            Result<T> result;
            try {
                result = Result.value(work.call());
            } catch (Refusal refusal) {
                result = Result.serverError(refusal);
            } catch (Exception e) {
                result = Result.otherError(e);
            }
            handler.handle(result);
        });
    }

    /** The server's refusal: an answer outside 2xx. */
    private static final class Refusal extends IOException {
        Refusal(String message) {
            super(message);
        }
    }
}
