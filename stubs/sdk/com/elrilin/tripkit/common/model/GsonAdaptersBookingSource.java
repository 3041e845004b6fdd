// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingSource.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingSource (and ImmutableBookingSource) as JSON through ImmutableBookingSource's builder. */
public final class GsonAdaptersBookingSource extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingSource() {
        super(BookingSource.class, ImmutableBookingSource.class);
    }
}
