// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.booking;


/** The ExternalOAuth value type; ImmutableExternalOAuth is its immutable implementation. */
public abstract class ExternalOAuth {
    public abstract String authServiceId();

    public abstract String token();

    public abstract String refreshToken();

    public abstract long expiresIn();

    public String id() {
        return authServiceId();
    }
}
