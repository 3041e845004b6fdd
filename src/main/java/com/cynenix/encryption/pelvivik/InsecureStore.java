/*
 * Persists the non-secret key material of the setup. RemoteSetupOrchestrator stores the server id
 * first and the reader key last, so isLoaded can become true only once the remote setup has stored
 * its final result. Values stored before become visible through the getters only after load runs.
 */
package com.cynenix.encryption.pelvivik;

import com.pelvivik.e3db.LocalEAKInfo;

import java.util.UUID;

import io.reactivex.Completable;

/**
 * Keeps the encryption keys that are not secret on their own (access keys boxed for this client)
 * and the agency server's client id. Java, so Kotlin callers read the getters as properties.
 */
public interface InsecureStore {

    /** True once both the local writer key and the server's reader key are present. */
    boolean isLoaded();

    /** The key this client encrypts its records with. */
    LocalEAKInfo getLocalKey();

    /** The agency server's client id; null until registration told it. */
    UUID getMtsClientId();

    /** The key that opens the agency server's records for this client; null until fetched. */
    LocalEAKInfo getMtsReaderKey();

    /** Reads what was stored before into memory. */
    Completable load();

    /**
     * Together with the reader key stored by storeMtsReaderKey, this key decides isLoaded.
     */
    Completable storeLocalKey(LocalEAKInfo localKey);

    /**
     * RemoteSetupOrchestrator calls this as soon as registration returns the server id, before the
     * writer key is shared with the server.
     */
    Completable storeMtsClientID(UUID mtsClientId);

    Completable storeMtsReaderKey(LocalEAKInfo mtsKey);
}
