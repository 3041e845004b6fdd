// Stands in for the trip-planner SDK (not served here): the Gson adapter of Booking.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes Booking (and ImmutableBooking) as JSON through ImmutableBooking's builder. */
public final class GsonAdaptersBooking extends BuilderTypeAdapterFactory {
    public GsonAdaptersBooking() {
        super(Booking.class, ImmutableBooking.class);
    }
}
