// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The BookingConfirmationImage value type; ImmutableBookingConfirmationImage is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingConfirmationImage.class)
public abstract class BookingConfirmationImage {
    public abstract String imageURL();

    public abstract String subtitle();

    public abstract String title();
}
