// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

import java.util.UUID;

/**
 * An encrypted access key: the secret key of one writer's records of one type, boxed for a reader
 * by an authorizer, with what the reader needs to open it and to verify the records.
 */
public interface EAKInfo {
    /** The boxed access key, as {@link CipherWithNonce#encode()} writes it. */
    String getKey();

    /** The client that boxed the access key for the reader. */
    UUID getAuthorizerId();

    /** The authorizer's public key (base64url), which opens the box with the reader's private key. */
    String getAuthorizerPublicKey();

    /** The client that signs the records this key opens. */
    UUID getSignerId();

    /** The signer's public signing key (base64url), which verifies those records. */
    String getSignerSigningKey();
}
