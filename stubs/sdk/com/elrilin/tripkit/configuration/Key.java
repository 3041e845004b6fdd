// Stands in for the trip-planner SDK (not served here): the key the trip-planner API is called with.
package com.elrilin.tripkit.configuration;

/** An API key. */
public final class Key {
    private final String value;

    public Key(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
