// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingConfirmation.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingConfirmation (and ImmutableBookingConfirmation) as JSON through ImmutableBookingConfirmation's builder. */
public final class GsonAdaptersBookingConfirmation extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingConfirmation() {
        super(BookingConfirmation.class, ImmutableBookingConfirmation.class);
    }
}
