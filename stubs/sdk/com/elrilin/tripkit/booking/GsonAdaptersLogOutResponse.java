// Stands in for the trip-planner SDK (not served here): the Gson adapter of LogOutResponse.
package com.elrilin.tripkit.booking;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LogOutResponse (and ImmutableLogOutResponse) as JSON through ImmutableLogOutResponse's builder. */
public final class GsonAdaptersLogOutResponse extends BuilderTypeAdapterFactory {
    public GsonAdaptersLogOutResponse() {
        super(LogOutResponse.class, ImmutableLogOutResponse.class);
    }
}
