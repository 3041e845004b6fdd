// Stands in for the Pelvivik E3DB SDK (com.pelvivik.e3db), whose package is not served: a small
// replacement with only the members this project calls.
package com.pelvivik.e3db;

/** Builds a {@link Client} for a registered client's {@link Config}. */
public final class ClientBuilder {
    private Config config;

    public ClientBuilder fromConfig(Config config) {
        this.config = config;
        return this;
    }

    /** Throws IllegalStateException when no config was given. */
    public Client build() {
        if (config == null) {
            throw new IllegalStateException("a client needs a config");
        }
        return new Client(config);
    }
}
