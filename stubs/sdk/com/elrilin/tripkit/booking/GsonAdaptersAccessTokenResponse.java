// Stands in for the trip-planner SDK (not served here): the Gson adapter of AccessTokenResponse.
package com.elrilin.tripkit.booking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes AccessTokenResponse (and ImmutableAccessTokenResponse) as JSON through ImmutableAccessTokenResponse's builder. */
public final class GsonAdaptersAccessTokenResponse extends BuilderTypeAdapterFactory {
    public GsonAdaptersAccessTokenResponse() {
        super(AccessTokenResponse.class, ImmutableAccessTokenResponse.class);
    }
}
