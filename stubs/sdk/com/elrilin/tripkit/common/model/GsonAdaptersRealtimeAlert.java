// Stands in for the trip-planner SDK (not served here): the Gson adapter of RealtimeAlert.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes RealtimeAlert (and ImmutableRealtimeAlert) as JSON through ImmutableRealtimeAlert's builder. */
public final class GsonAdaptersRealtimeAlert extends BuilderTypeAdapterFactory {
    public GsonAdaptersRealtimeAlert() {
        super(RealtimeAlert.class, ImmutableRealtimeAlert.class);
    }
}
