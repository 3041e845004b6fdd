// Stands in for the trip-planner SDK (not served here): the Gson adapter of AuthProvider.
package com.elrilin.tripkit.booking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes AuthProvider (and ImmutableAuthProvider) as JSON through ImmutableAuthProvider's builder. */
public final class GsonAdaptersAuthProvider extends BuilderTypeAdapterFactory {
    public GsonAdaptersAuthProvider() {
        super(AuthProvider.class, ImmutableAuthProvider.class);
    }
}
