// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The Booking value type; ImmutableBooking is its immutable implementation. */
@JsonAdapter(GsonAdaptersBooking.class)
public abstract class Booking {
    public abstract List<String> getExternalActions();

    public abstract String getTitle();

    public abstract String getUrl();

    public abstract String getQuickBookingsUrl();

    public abstract BookingConfirmation getConfirmation();
}
