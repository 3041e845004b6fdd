// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingConfirmationStatus.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingConfirmationStatus (and ImmutableBookingConfirmationStatus) as JSON through ImmutableBookingConfirmationStatus's builder. */
public final class GsonAdaptersBookingConfirmationStatus extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingConfirmationStatus() {
        super(BookingConfirmationStatus.class, ImmutableBookingConfirmationStatus.class);
    }
}
