// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/** The AccessTokenResponse value type; ImmutableAccessTokenResponse is its immutable implementation. */
@JsonAdapter(GsonAdaptersAccessTokenResponse.class)
public interface AccessTokenResponse {
    String accessToken();

    String tokenType();

    long expiresIn();

    String refreshToken();
}
