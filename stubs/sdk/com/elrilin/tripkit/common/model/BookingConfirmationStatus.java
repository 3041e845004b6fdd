// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The BookingConfirmationStatus value type; ImmutableBookingConfirmationStatus is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingConfirmationStatus.class)
public abstract class BookingConfirmationStatus {
    public abstract String title();

    public abstract String subtitle();

    public abstract String value();
}
