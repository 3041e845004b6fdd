// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingProvider.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingProvider (and ImmutableBookingProvider) as JSON through ImmutableBookingProvider's builder. */
public final class GsonAdaptersBookingProvider extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingProvider() {
        super(BookingProvider.class, ImmutableBookingProvider.class);
    }
}
