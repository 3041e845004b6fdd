// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingConfirmationImage.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingConfirmationImage (and ImmutableBookingConfirmationImage) as JSON through ImmutableBookingConfirmationImage's builder. */
public final class GsonAdaptersBookingConfirmationImage extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingConfirmationImage() {
        super(BookingConfirmationImage.class, ImmutableBookingConfirmationImage.class);
    }
}
