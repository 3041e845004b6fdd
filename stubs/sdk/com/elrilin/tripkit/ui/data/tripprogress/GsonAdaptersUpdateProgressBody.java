// Stands in for the trip-planner SDK (not served here): the Gson adapter of UpdateProgressBody.
package com.elrilin.tripkit.ui.data.tripprogress;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes UpdateProgressBody (and ImmutableUpdateProgressBody) as JSON through ImmutableUpdateProgressBody's builder. */
public final class GsonAdaptersUpdateProgressBody extends BuilderTypeAdapterFactory {
    public GsonAdaptersUpdateProgressBody() {
        super(UpdateProgressBody.class, ImmutableUpdateProgressBody.class);
    }
}
