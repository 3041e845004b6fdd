// Stands in for the trip-planner SDK (not served here): the Gson adapter of BookingConfirmationPurchase.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes BookingConfirmationPurchase (and ImmutableBookingConfirmationPurchase) as JSON through ImmutableBookingConfirmationPurchase's builder. */
public final class GsonAdaptersBookingConfirmationPurchase extends BuilderTypeAdapterFactory {
    public GsonAdaptersBookingConfirmationPurchase() {
        super(BookingConfirmationPurchase.class, ImmutableBookingConfirmationPurchase.class);
    }
}
