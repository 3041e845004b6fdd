// Stands in for the trip-planner SDK (not served here): the Gson adapter of LocationSampleDto.
package com.elrilin.tripkit.ui.data.tripprogress;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes LocationSampleDto (and ImmutableLocationSampleDto) as JSON through ImmutableLocationSampleDto's builder. */
public final class GsonAdaptersLocationSampleDto extends BuilderTypeAdapterFactory {
    public GsonAdaptersLocationSampleDto() {
        super(LocationSampleDto.class, ImmutableLocationSampleDto.class);
    }
}
