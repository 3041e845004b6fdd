// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

/** Receives the outcome of one of {@link Client}'s remote calls, on a background thread. */
public interface ResultHandler<T> {
    void handle(Result<T> result);
}
