// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

/**
 * Thrown when a record can't be trusted: its signature doesn't verify against the signer's key, or
 * it doesn't decrypt with the key given (changed cipher text, or another key).
 */
public class E3DBVerificationException extends Exception {
    public E3DBVerificationException(String message) {
        super(message);
    }

    public E3DBVerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
