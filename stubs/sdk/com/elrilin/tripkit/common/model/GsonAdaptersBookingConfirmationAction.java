// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingConfirmationAction.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingConfirmationAction (and ImmutableBookingConfirmationAction) as JSON through ImmutableBookingConfirmationAction's builder. */
public final class GsonAdaptersBookingConfirmationAction extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingConfirmationAction() {
        super(BookingConfirmationAction.class, ImmutableBookingConfirmationAction.class);
    }
}
